/* Stand-in for the ads SDK (not served): access to the repeated fields of a message. */
package app.ads.internal;

import java.util.List;

public abstract class RepeatedFieldAccess {
    public abstract <E> void mergeLists(Object message, Object data, long index);

    public abstract void makeImmutable(Object obj, long offset);

    public abstract <L> List<L> getMutableList(Object message, long offset);
}
