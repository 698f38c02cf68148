package app.prefs;

import app.player.viewmodel.TrendingItem;

import b7.b_2;

import bc.g_2;

import zb.Continuation2;

import f6.a_2;

import functions.CoroutineFunction;

import host.HostContext;

import qc.v_2;

import suspension.CoroutineSuspended;

import wb.t_2;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists files under the app's "downloaded_files" directory as TrendingItems.
 */
public final class DownloadedFilesLoader extends g_2 implements CoroutineFunction {
  public final HostContext host;

  public DownloadedFilesLoader(HostContext host, Continuation2 continuation) {
    super(2, continuation);
    this.host = host;
  }

  @Override
  public final Continuation2 d(Object value, Continuation2 continuation) {
    return new DownloadedFilesLoader(host, continuation);
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    // Each call builds a fresh instance, so no state carries over between invocations.
    return ((DownloadedFilesLoader) d((v_2) object, (Continuation2) object2)).j(t_2.a);
  }

  @Override
  public final Object j(Object object) {
    CoroutineSuspended fallback = CoroutineSuspended.SUSPENDED;
    b_2.v0(object);
    try {
      HostContext hostContext = this.host;
      File filesDir = hostContext.context.getFilesDir();
      File file = new File(filesDir, "downloaded_files");
      if (file.exists() && file.isDirectory()) {
        File[] files = file.listFiles();
        // listFiles() returns null on an I/O error. A missing, non-directory or empty folder falls
        // through to the final return.
        if (files != null && files.length != 0) {
          ArrayList arrayList = new ArrayList();
          int index = 0;
          for (File file2 : files) {
            String absolutePath = file2.getAbsolutePath();
            a_2.h(absolutePath, "file.absolutePath");
            // Indices run from 0 to n-1 in listFiles() order, which is not guaranteed to be
            // sorted.
            arrayList.add(new TrendingItem(index, absolutePath, false));
            index++;
          }
          return arrayList;
        }
      }
    } catch (Exception exception) {
      // Exceptions are printed and swallowed, then reach the same return as an empty folder.
      exception.printStackTrace();
    }
    return fallback;
  }
}
