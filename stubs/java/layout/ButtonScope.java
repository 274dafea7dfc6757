// Stands for Compose's RowScope under a readable name: the receiver of a TextButton's content.
package layout;

public interface ButtonScope {
    ButtonScope INSTANCE = new ButtonScope() {
    };
}
