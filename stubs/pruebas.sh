#!/bin/bash
# Builds the project and runs every test. Starts the stand-ins the tests need: the printer (CUPS
# with its PDF queue, stubs/impresora-pdf.sh) and, for the run, the customs server at the
# locator's built-in address, localhost:8080. The window tests need a display (DISPLAY).
set -e
cd "$(dirname "$0")/.."
sh stubs/impresora-pdf.sh
mvn -q -B package -DskipTests
java -cp target/declcliente.jar servidoraduana.ServidorAduana > target/servidor-aduana.log 2>&1 &
SERVIDOR=$!
trap 'kill $SERVIDOR 2>/dev/null || true' EXIT
for i in $(seq 30); do
  grep -q 'Servidor de aduana en' target/servidor-aduana.log && break
  sleep 1
done
mvn -B test
