package app.visitor.create;

/**
 * The pass switch of the guest form: shows or hides the pass permit section, as
 * VisibilityToggleListener does.
 */
public class PassSwitchChangeListener extends VisibilityToggleListener {

    public PassSwitchChangeListener(CreateVisitorFragment2 owner) {
        super(owner);
    }
}
