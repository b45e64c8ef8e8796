package app.collections;

/** Base of the collection helpers; holds no members of its own. */
public class CollectionsBase {
}
