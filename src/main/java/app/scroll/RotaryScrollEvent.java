/*
 * Holds one immutable rotary scroll reading: vertical and horizontal pixel deltas, uptime in
 * milliseconds and a device id, with field-by-field equality, hashing and text output.
 */
package app.scroll;

import app.runtime.Hashing;

public final class RotaryScrollEvent {
    public final float verticalScrollPixels;
    public final float horizontalScrollPixels;
    public final long uptimeMillis;
    public final int deviceId;

    public RotaryScrollEvent(float verticalScrollPixels, float horizontalScrollPixels, long uptimeMillis, int deviceId) {
        this.verticalScrollPixels = verticalScrollPixels;
        this.horizontalScrollPixels = horizontalScrollPixels;
        this.uptimeMillis = uptimeMillis;
        this.deviceId = deviceId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RotaryScrollEvent) {
            RotaryScrollEvent other = (RotaryScrollEvent)obj;
            // Floats are compared with ==, so 0.0f equals -0.0f and NaN never equals NaN; all four
            // fields must match.
            return other.verticalScrollPixels == verticalScrollPixels
                    && other.horizontalScrollPixels == horizontalScrollPixels
                    && other.uptimeMillis == uptimeMillis
                    && other.deviceId == deviceId;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded into the running hash by passing the multiplier 31 to the Hashing
        // helpers; deviceId is added last, with no further multiply.
        int result = Float.hashCode(verticalScrollPixels) * 31;
        result = Hashing.addFloat(horizontalScrollPixels, result, 31);
        result = Hashing.addLong(uptimeMillis, result, 31);
        return Integer.hashCode(deviceId) + result;
    }

    @Override
    public final String toString() {
        // Fields appear in declaration order, separated by commas with no spaces, and
        // Hashing.appendEnd receives deviceId and the closing ')'.
        StringBuilder sb = new StringBuilder("RotaryScrollEvent(verticalScrollPixels=");
        sb.append(verticalScrollPixels);
        sb.append(",horizontalScrollPixels=");
        sb.append(horizontalScrollPixels);
        sb.append(",uptimeMillis=");
        sb.append(uptimeMillis);
        sb.append(",deviceId=");
        return Hashing.appendEnd(sb, deviceId, ')');
    }
}
