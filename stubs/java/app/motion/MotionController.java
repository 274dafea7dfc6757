// Stands for a held handle that is released when disposed.
package app.motion;

public final class MotionController {
    public boolean released;

    public void release() {
        released = true;
    }
}
