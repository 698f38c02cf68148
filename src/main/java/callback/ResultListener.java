/*
 * Single-method callback that receives an AudioListState through onResult.
 */
package callback;

import audio.AudioListState;

public interface ResultListener {
    void onResult(AudioListState audioListState);
}
