package app.shared.core.gallery;

/**
 * The images of one folder of the gallery; the gallery screen's home button goes back from it to
 * the full gallery. Nothing in the app opens it.
 */
public class AppointmentListFragment extends ImageGalleryFragment {
}
