/*
 * Holds the settings for a spoiler post and assembles its final text: the warning, a line-break
 * separator, and then the content, optionally ROT13-encoded. The separator mode picks between one
 * line break and a taller gap; with compatIOS set, that gap is also padded with zero-width spaces.
 * Equality, hashing and toString cover all five fields.
 */
package app.spoiler;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import codec.Rot13Helper;

public final class SpoilerOptions {
    public enum SpacingMode {
        SINGLE_SPACE,
        MULTIPLE_SPACES;
    }

    public String warning;
    public String content;
    public SpacingMode separator;
    public boolean compatIOS;
    public boolean rot13;

    public SpoilerOptions(String warning_, String content_, SpacingMode separator_, boolean compatIOS_, boolean rot13_) {
        warning = warning_;
        content = content_;
        separator = separator_;
        compatIOS = compatIOS_;
        rot13 = rot13_;
    }

    public final String buildText() {
        String warningCopy = warning;
        // No text is built unless both warning and content hold at least one non-whitespace
        // character; a null, empty or whitespace-only value yields null.
        if (warningCopy == null || StringsKt.isBlank(warningCopy) || content == null || StringsKt.isBlank(content)) {
            return null;
        }
        String header;
        // The separator must be non-null, because a Java switch on a null enum throws
        // NullPointerException.
        switch (separator) {
            case SINGLE_SPACE:
                header = warningCopy + "\r\n";
                break;
            case MULTIPLE_SPACES:
                // For example, with warning "W" and compatIOS off, the header is "W" followed by
                // four CRLF pairs. With compatIOS on, 4000 zero-width spaces and one more CRLF are
                // appended.
                header = warning + StringsKt.repeat("\r\n", 4)
                        + (compatIOS ? StringsKt.repeat("\u200b", 4000) + "\r\n" : "");
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Only the content is encoded; the warning header always stays readable.
        String body = rot13 ? Rot13Helper.encode(content) : content;
        return header + body;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpoilerOptions)) {
            return false;
        }
        SpoilerOptions other = (SpoilerOptions) o;
        if (!Objects.equals(warning, other.warning)) {
            return false;
        }
        if (!Objects.equals(content, other.content)) {
            return false;
        }
        if (separator != other.separator) {
            return false;
        }
        if (compatIOS != other.compatIOS) {
            return false;
        }
        return rot13 == other.rot13;
    }

    @Override
    public int hashCode() {
        int result = (warning == null ? 0 : warning.hashCode()) * 31;
        result = (result + (content != null ? content.hashCode() : 0)) * 31;
        result = (separator.hashCode() + result) * 31;
        result = (result + (compatIOS ? 1 : 0)) * 31;
        return result + (rot13 ? 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("SpoilerModel(warning=").append((Object) warning).append(", content=")
                .append((Object) content).append(", separator=").append(separator).append(", compatIOS=").append(compatIOS)
                .append(", rot13=").append(rot13).append(')').toString();
    }
}
