// Stands for AndroidX's ActivityResultContracts.RequestPermission: input a permission, result a Boolean.
package f;

public final class a {
}
