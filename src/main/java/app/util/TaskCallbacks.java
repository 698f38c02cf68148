/*
 * One class serving several unrelated callback interfaces. then(Task) returns 403 for mode 1 and
 * -1 otherwise. apply serializes a Message through MessageCodecs.ENCODER in mode 3 and treats the
 * input as LiveData in every other mode. The success continuation, the reward listener and the
 * stream factory ignore the mode, and the reward listener writes the shared static
 * AdHolder.isRewardEarned flag.
 */
package app.util;

import messages.LiveData;

import app.ads.holder.AdHolder;

import android.util.Log;

import binding.ItemBinding;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.vungle.ads.internal.util.n_2;
import com.vungle.ads.internal.util.o_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

import transforms.FragmentViewModelLazy;

import messaging.MessageCodecs;

import messagemodel.Message;

/**
 * Callback shared by several call sites; {@code mode} selects the behaviour
 * of {@link #apply(Object)} and {@link #then(Task)}.
 */
public final class TaskCallbacks implements Continuation, FragmentViewModelLazy,
    SuccessContinuation, OnUserEarnedRewardListener, n_2 {

    public final int mode;

    public TaskCallbacks(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object then(Task task) {
        switch (mode) {
            case 1:
                // The task is never inspected. For example, LazyHandlerHolder's mode-0 instance
                // always yields -1.
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public final Task then(final Object result) {
        // Ignores the result and returns an already completed task holding null, so a chained step
        // continues at once.
        return Tasks.forResult(null);
    }

    @Override
    public final Object apply(Object object) {
        switch (mode) {
            case 3: {
                // In mode 3, any object other than a Message fails here with ClassCastException.
                Message message = (Message) object;
                ItemBinding encoder = MessageCodecs.ENCODER;
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                try {
                    encoder.encode(message, output);
                } catch (IOException e) {
                    // encoding errors are ignored; whatever was written is returned
                }
                return output.toByteArray();
            }
            default:
                // Every mode except 3, including 0 and 1, expects a LiveData here.
                return ((LiveData) object).toByteArray();
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem it) {
        // A static flag shared across the app. This listener only sets it to true and never resets
        // it.
        AdHolder.isRewardEarned = true;
        Log.d("FcmMessagingService", "OnUserEarnedRewardListener");
        Log.d("TAG", "User earned the reward.");
    }

    @Override
    public final ObjectInputStream provideObjectInputStream(InputStream input) {
        // Stream creation is delegated entirely to o_2.a with the given input.
        return o_2.a(input);
    }
}
