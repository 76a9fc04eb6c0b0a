#!/bin/sh
# Stand-in for the printer: Debian's CUPS with its virtual PDF printer (cups-pdf), not a real
# device. Installs them where missing, with lpr (cups-bsd), which Java hands its print jobs to;
# starts cupsd and makes the queue PDF the default printer, so Java's print service lookup
# finds it. Each printed job lands as a PDF file in the printing user's ~/PDF.
set -e
if ! command -v cupsd >/dev/null || ! command -v lpr >/dev/null || [ ! -x /usr/lib/cups/backend/cups-pdf ]; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y cups cups-bsd printer-driver-cups-pdf
fi
if ! lpstat -r | grep -q 'is running'; then
  cupsd
  for i in 1 2 3 4 5 6 7 8 9 10; do
    lpstat -r | grep -q 'is running' && break
    sleep 1
  done
fi
lpadmin -p PDF -v cups-pdf:/ -m lsb/usr/cups-pdf/CUPS-PDF_opt.ppd -E
lpadmin -d PDF
lpstat -d
