/*
 * Lists five inclusion modes; FileExtensions.include defaults to DEFAULT_INCLUSION.
 */
package app.common;

public enum InclusionMode
{
    ALWAYS,

    NON_NULL,

    NON_DEFAULT,

    NON_EMPTY,

    DEFAULT_INCLUSION,

}
