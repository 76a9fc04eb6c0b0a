package com.borland.jbcl.layout;

/**
 * Stand-in for Borland's JBuilder XYConstraints, which no registry serves: the x, y, width and
 * height at which XYLayout places a component.
 */
public class XYConstraints
{
  /**
   * The fields are package-private with no accessors, unlike JBuilder's XYConstraints, which has
   * public getters and setters.
   */
  int x;
  int y;
  int width;
  int height;

  public XYConstraints(int x, int y, int width, int height)
  {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }
}
