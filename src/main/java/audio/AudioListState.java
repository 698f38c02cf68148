package audio;

/**
 * State holder that SelectAudioFragment keeps for its audio list; kind tells which list it is.
 */
public final class AudioListState {
    public final int kind;

    public AudioListState(int kind) {
        this.kind = kind;
    }
}
