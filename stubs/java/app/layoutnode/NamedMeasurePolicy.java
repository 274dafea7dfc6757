// Stands for Compose's NoIntrinsicsMeasurePolicy: a measure policy whose intrinsic measurements fail with its message.
package app.layoutnode;

import app.layout.MeasureResult;
import app.layout.MeasureScope;
import app.layout.MeasuredResult;
import app.layout.MeasuringScope;
import java.util.List;

public abstract class NamedMeasurePolicy implements app.layout.MeasurePolicy {
    /**
     * Nothing in this stub reads error; Compose's policy throws it from each intrinsic
     * measurement.
     */
    public final String error;

    protected NamedMeasurePolicy(String error) {
        this.error = error;
    }

    public abstract MeasuredResult measure(MeasuringScope scope, List measurables, long constraints);

    /** The scope must be a MeasuringScope (every scope the stand-in makes is one). */
    @Override
    public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        return measure((MeasuringScope) scope, measurables, constraints);
    }
}
