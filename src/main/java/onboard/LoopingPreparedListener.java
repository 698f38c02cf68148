/*
 * Starts a MediaPlayer in looping mode as soon as it is prepared. Every mode value, including ones
 * outside zero and one, takes the same action: looping is turned on before playback starts.
 */
package onboard;

import android.media.MediaPlayer;

public final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * Chooses the switch branch; all branches behave alike, so any int works.
     */
    public final int mode;

    public LoopingPreparedListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int i = this.mode;

        switch (i) {
            case 0:
                int i2 = OnBoardFragment2.START_TYPE;
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
                return;
            case 1:
                int i3 = OnBoardThreeFragment.INITIAL_INDEX;
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
                return;
            default:
                int i4 = OnBoardTwoFragment.DEFAULT_INDEX;
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
                return;
        }
    }
}
