// Stands for Compose's updateChangedFlags: keeps the flags a restarted scope passes on.
package runtime;

public final class ChangedFlags {
    public static int update(int flags) {
        return flags;
    }
}
