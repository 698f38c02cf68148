/*
 * A coroutine body that lists the files in the "downloaded_files" folder under the app's internal
 * files directory. Each path is wrapped as a TrendingItem, numbered from zero. create and invoke
 * follow the suspend-lambda pattern: invoke builds a fresh instance with the given continuation
 * and runs invokeSuspend on it. Any exception is printed and an empty list is returned.
 */
package app.prefs;

import app.player.viewmodel.TrendingItem;

import contexts.HostContext;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.util.ArrayList;

public final class DownloadedFilesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
  public final HostContext host;

  public DownloadedFilesLoader(HostContext host, Continuation continuation) {
    super(2, continuation);
    this.host = host;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    return new DownloadedFilesLoader(host, continuation);
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    return ((DownloadedFilesLoader) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object object) {
    // A missing or empty folder gives an empty list.
    ArrayList fallback = new ArrayList();
    // A failure result passed in on resume is rethrown before any file work starts.
    ResultKt.throwOnFailure(object);
    try {
      HostContext hostContext = this.host;
      File filesDir = hostContext.application.getFilesDir();
      File file = new File(filesDir, "downloaded_files");
      if (file.exists() && file.isDirectory()) {
        File[] files = file.listFiles();
        // listFiles returns null on an I/O error, so both null and empty fall through to the empty
        // list.
        if (files != null && files.length != 0) {
          ArrayList arrayList = new ArrayList();
          int index = 0;
          for (File file2 : files) {
            String absolutePath = file2.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
            // Example: three files produce items with indices 0, 1 and 2, all flagged false. They
            // follow the listFiles order, which the File API does not sort.
            arrayList.add(new TrendingItem(index, absolutePath, false));
            index++;
          }
          return arrayList;
        }
      }
    } catch (Exception exception) {
      // Any exception, including one from a null application, ends in the empty fallback list.
      exception.printStackTrace();
    }
    return fallback;
  }
}
