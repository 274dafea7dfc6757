// Stands for Compose's Composer interface under a third name.
package runtime;

public interface UiComposer extends B.m_2 {
}
