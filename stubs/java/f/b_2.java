// Stands for AndroidX's ActivityResultContracts.StartActivityForResult: input an Intent, result an Instrumentation.ActivityResult.
package f;

public final class b_2 {
}
