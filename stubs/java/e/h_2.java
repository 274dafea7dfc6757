// Stands for AndroidX's ActivityResultLauncher: a(input) (launch) starts the registered request.
package e;

public abstract class h_2 {
    public abstract void a(Object input);
}
