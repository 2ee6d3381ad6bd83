package androidx.databinding;

/**
 * The component the binding classes take to find instance binding adapters. The data-binding
 * compiler normally writes it; every binding adapter of this app is static, so it declares none.
 */
public interface DataBindingComponent {
}
