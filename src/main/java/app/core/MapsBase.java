package app.core;

/** Base of the map helpers; holds no members of its own. */
public class MapsBase {
}
