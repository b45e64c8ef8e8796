package codec;

public final class Rot13Helper {

    private Rot13Helper() {
    }

    /** Turns each ASCII letter 13 places on, wrapping within its case; other characters stay. */
    public static String encode(String text) {
        // The output has the input's length. A null text throws at length().
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= 'a' && c <= 'z') {
                // Example: 'n' is 13, 13 + 13 = 26, and 26 % 26 = 0, which gives 'a'. Encoding
                // twice returns the input.
                c = (char) ('a' + (c - 'a' + 13) % 26);
            } else if (c >= 'A' && c <= 'Z') {
                c = (char) ('A' + (c - 'A' + 13) % 26);
            }
            out.append(c);
        }
        return out.toString();
    }
}
