// Stands for MatchResult.groupValues: group 0 is the whole match; a group that did not match is "".
package app.text;

import java.util.AbstractList;
import java.util.regex.Matcher;

public final class Groups extends AbstractList<String> {
    private final Matcher matcher;

    public Groups(Matcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public String get(int index) {
        String group = matcher.group(index);
        return group != null ? group : "";
    }

    @Override
    public int size() {
        return matcher.groupCount() + 1;
    }
}
