/*
 * Writes the elements of an iterable into a caller-supplied Appendable, framed by prefix and
 * postfix and split by separator, optionally capped at limit elements with a truncation marker,
 * and hands back the same Appendable so calls can chain.
 */
package app.collections;

import app.functions.UnaryFunction;

public class JoinKt extends CollectionsBase {

    /**
     * 将一个集合的数据拼接成字符串，例如 "[a,b,c...]" 等
     *
     * @param $this$joinToBuffer 集合
     * @param buffer 目标 Appendable
     * @param separator 分隔符
     * @param prefix 前缀
     * @param postfix 后缀
     * @param limit 限制，负数表示不限制
     * @param truncated 超出限制时追加的字符
     * @param transform 转换器，可为 null
     * @return 返回 buffer
     */
    public static final <T, A extends Appendable> A joinToBuffer(Iterable<? extends T> $this$joinToBuffer,
                                                                 A buffer,
                                                                 CharSequence separator,
                                                                 CharSequence prefix,
                                                                 CharSequence postfix,
                                                                 int limit,
                                                                 CharSequence truncated,
                                                                 UnaryFunction<? super T, ? extends CharSequence> transform) {
        try {
            buffer.append(prefix);
            int count = 0;
            for (T element : $this$joinToBuffer) {
                // The separator goes in before the limit check, so a cut-off run ends with a
                // separator and then the marker: limit 2 over a, b, c with separator "," gives
                // "[a,b,...]" because c raises count to 3, adds ",", then breaks.
                if (++count > 1) buffer.append(separator);
                if (limit >= 0 && count > limit) break;
                if (transform != null) {
                    buffer.append(transform.invoke(element));
                } else if (element == null || element instanceof CharSequence) {
                    // A null element reaches Appendable.append(CharSequence), which writes the
                    // text "null".
                    buffer.append((CharSequence) element);
                } else if (element instanceof Character) {
                    buffer.append(((Character) element).charValue());
                } else {
                    buffer.append(String.valueOf(element));
                }
            }
            // count exceeds limit only after the early break, so the marker is skipped when every
            // element fit.
            if (limit >= 0 && count > limit) buffer.append(truncated);
            buffer.append(postfix);
            return buffer;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from Appendable without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
