/*
 * Three parse strictness levels, declared from STRICT through SMART to LENIENT.
 */
package app.dorneren.async;

public enum ParseStrictness {

  STRICT,

  SMART,

  LENIENT,

}
