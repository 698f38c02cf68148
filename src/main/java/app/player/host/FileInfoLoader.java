/*
 * Fills a file-info bottom sheet from a FileModel: it stores the model on the sheet, loads a
 * centre-cropped Glide thumbnail and writes the file's name, date and size. As a two-argument
 * coroutine lambda, create builds a fresh instance holding the sheet and the emitted value, and
 * invokeSuspend then does all the work synchronously without suspending.
 */
package app.player.host;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.lifecycle.b1_2;

import app.binding.FileInfoSheetBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.bumptech.glide.signature.ObjectKey;
import app.player.viewmodel.FileModel;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.bottomsheet.FileInfoBottomSheet;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FileInfoLoader extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * Holds the value passed to create, which invokeSuspend casts to FileModel; a null value makes
     * the run do nothing.
     */
    public Object fileInfo;
    public final FileInfoBottomSheet sheet;

    public FileInfoLoader(FileInfoBottomSheet sheet, Continuation continuation)
    {
        super(2, continuation);
        this.sheet = sheet;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        FileInfoLoader fileInfoLoader = new FileInfoLoader(this.sheet, continuation);
        fileInfoLoader.fileInfo = obj;
        return fileInfoLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        // Each call works on a new instance, so separate emissions do not share fileInfo; the Unit
        // passed in counts as a successful resume result.
        FileInfoLoader fileInfoLoader = (FileInfoLoader) create((FileModel) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        fileInfoLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        // Rethrows if obj carries a failure result; a plain Unit passes through.
        ResultKt.throwOnFailure(obj);
        FileModel fileModel = (FileModel) this.fileInfo;
        FileInfoBottomSheet fileInfoBottomSheet = this.sheet;

        if (fileModel != null)
        {
            File file = fileModel.file;

            try
            {
                fileInfoBottomSheet.fileInfoHolder = fileModel;

                RequestManager fileInfoRequestManager = Glide.with(fileInfoBottomSheet.requireContext());

                RequestBuilder requestBuilder = (RequestBuilder) fileInfoRequestManager.load(file.toString()).centerCrop();

                // Keying the cache on lastModified makes Glide reload the image after the file at
                // the same path changes, instead of serving the stale cached thumbnail.
                requestBuilder = (RequestBuilder) requestBuilder.signature(new ObjectKey(Long.valueOf(file.lastModified())));

                FileInfoSheetBinding viewBinding = fileInfoBottomSheet.binding;

                ShapeableImageView thumbnail = (viewBinding != null) ? (ShapeableImageView) viewBinding.thumbnail : null;

                // With no binding this throws, the catch below prints it, and the name, date and
                // size are then left unset.
                Intrinsics.checkNotNull(thumbnail);

                requestBuilder.into(thumbnail);

                viewBinding = fileInfoBottomSheet.binding;

                TextView nameView = viewBinding != null ? (TextView) viewBinding.nameView : null;

                if (nameView != null)
                {
                    nameView.setText(file.getName());
                }

                viewBinding = fileInfoBottomSheet.binding;

                TextView dateView = viewBinding != null ? (TextView) viewBinding.dateView : null;

                if (dateView != null)
                {
                    long lastModified = file.lastModified();

                    Date date = new Date(lastModified);

                    Locale locale = Locale.getDefault();

                    // Day and month are zero-padded to two digits and the year has four, so the
                    // seventh of March prints as 07/03/ followed by the year.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", locale);

                    String formattedDate = dateFormat.format(date);

                    dateView.setText(formattedDate);
                }

                viewBinding = fileInfoBottomSheet.binding;

                TextView sizeView = viewBinding != null ? (TextView) viewBinding.sizeView : null;

                if (sizeView != null)
                {
                    long fileSizeInBytes = file.length();

                    // b1_2.J turns the byte count from file.length(), which is 0 for a missing
                    // file, into the displayed text.
                    String formattedFileSize = b1_2.J(fileSizeInBytes);

                    sizeView.setText(formattedFileSize);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        Unit unit = Unit.INSTANCE;

        return unit;
    }

}
