package app.common;

/** Base of the iterable helpers; holds no members of its own. */
public class IterablesBase {
}
