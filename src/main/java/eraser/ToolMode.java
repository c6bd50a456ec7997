/*
 * Tool choices that decide how EraserView handles touches and renders.
 */
package eraser;

public enum ToolMode {
  MAGIC, ERASE, REPAIR, MOVE
}
