package app.visitor.create;

/**
 * The View / Change / Remove menu of the guest photo, as ImageOptionsListener2 handles it.
 */
public class VisitorImageOptionsClickListener extends ImageOptionsListener2 {

    public VisitorImageOptionsClickListener(CreateVisitorFragment2 owner, CharSequence[] options) {
        super(owner, options);
    }
}
