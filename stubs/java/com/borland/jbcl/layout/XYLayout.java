package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for Borland's JBuilder XYLayout, which no registry serves: puts each component at the
 * x, y, width and height of the XYConstraints it was added with, inside the container's insets.
 */
public class XYLayout implements LayoutManager2
{
  private Map constraints = new HashMap();

  public XYLayout()
  {
  }

  public void addLayoutComponent(Component comp, Object constraint)
  {
    if (constraint instanceof XYConstraints)
      constraints.put(comp, constraint);
  }

  public void addLayoutComponent(String name, Component comp)
  {
  }

  public void removeLayoutComponent(Component comp)
  {
    constraints.remove(comp);
  }

  public void layoutContainer(Container parent)
  {
    Insets insets = parent.getInsets();
    for (int i = 0; i < parent.getComponentCount(); i++)
    {
      Component comp = parent.getComponent(i);
      XYConstraints c = (XYConstraints) constraints.get(comp);
      // Width and height are applied exactly as stored, so -1 gives a negative size in this stub,
      // whereas JBuilder's XYLayout reads -1 as the component's preferred width or height.
      if (c != null)
        comp.setBounds(insets.left + c.x, insets.top + c.y, c.width, c.height);
    }
  }

  public Dimension preferredLayoutSize(Container parent)
  {
    Insets insets = parent.getInsets();
    int width = 0;
    int height = 0;
    for (Iterator i = constraints.values().iterator(); i.hasNext();)
    {
      XYConstraints c = (XYConstraints) i.next();
      width = Math.max(width, c.x + c.width);
      height = Math.max(height, c.y + c.height);
    }
    return new Dimension(insets.left + width + insets.right, insets.top + height + insets.bottom);
  }

  public Dimension minimumLayoutSize(Container parent)
  {
    return preferredLayoutSize(parent);
  }

  public Dimension maximumLayoutSize(Container target)
  {
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  public float getLayoutAlignmentX(Container target)
  {
    return 0.5f;
  }

  public float getLayoutAlignmentY(Container target)
  {
    return 0.5f;
  }

  public void invalidateLayout(Container target)
  {
  }
}
