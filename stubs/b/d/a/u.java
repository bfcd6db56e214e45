/*
 * Stand-in for an image loader, served only as an AAR, which Maven puts on no class path.
 * It loads a drawable resource into an ImageView at once, through the framework.
 */
package b.d.a;

import android.widget.ImageView;

public class u {

    private static final u INSTANCE = new u();

    public static u a() {
        return INSTANCE;
    }

    /** A request for a drawable resource. */
    public Request a(int resourceId) {
        return new Request(resourceId);
    }

    public static class Request {

        private final int resourceId;

        Request(int resourceId) {
            this.resourceId = resourceId;
        }

        /** Loads the resource into the view. */
        public void a(ImageView target) {
            target.setImageResource(resourceId);
        }
    }
}
