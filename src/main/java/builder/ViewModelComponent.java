package builder;

/** The builder of the view-model component that the Hilt view-model factories are handed. */
public interface ViewModelComponent {
}
