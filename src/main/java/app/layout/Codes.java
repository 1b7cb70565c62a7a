/*
 * Holds thirteen public int fields with no methods or logic.
 */
package app.layout;

public final class Codes {
  /**
   * Each field starts at zero until another class assigns it.
   */
  public int code1, code2, code3, code4, code5, code6, code7, code8, code9,
      code10, code11, code12, code13;
}
