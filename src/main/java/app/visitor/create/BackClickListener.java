package app.visitor.create;

/**
 * The back arrow of the guest form: closes the form's dialog, as DismissDialogClickListener does.
 */
public class BackClickListener extends DismissDialogClickListener {

    public BackClickListener(CreateVisitorFragment2 owner) {
        super(owner);
    }
}
