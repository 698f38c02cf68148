/*
 * Single-method callback that receives a Bundle to act on.
 */
package app.state2;

import android.os.Bundle;

public interface BundleHandler {
    void handle(Bundle bundle);
}
