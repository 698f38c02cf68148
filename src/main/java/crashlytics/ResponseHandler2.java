/*
 * Bundles several unrelated behaviours in one object, chosen by the int kind and by whatever
 * objects the constructors place in the two untyped slots, owner and payload. It can write a
 * length-prefixed id field, dispatch bound items to one of two handlers, complete a task source,
 * queue view or config update tasks, manage a marker file, turn rollout metadata into a
 * RolloutsState, build scale matrices from two Dimensions, and chain report-sending tasks. Each
 * method casts owner and payload to the types it needs. A method therefore works only on an
 * instance built with matching objects; with any other objects it fails with a ClassCastException.
 */
package crashlytics;

import android.graphics.Matrix;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import binding.ItemBinding;

import calls.ItemHandler;
import calls.SessionCallback;

import camera.FilterListener;

import checks.NullChecks;

import codes.ResultCode;

import collections.ArrayHelpers;

import config.ConfigResetTask;
import config.ConfigUpdateTask;

import disk.DiskQueue;

import encoding.ByteStringValue;
import encoding.CodedWriter;
import encoding.FieldDefs;

import executors.ExecutorProvider;

import geometry.Dimensions;

import hierarchy.ResetTask;
import hierarchy.ViewHierarchyTask;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import provider.ReportProvider;

import queue.TaskQueue;

import remoteconfig.RolloutParseException;

import reports.ReportController;
import reports.ReportManager;
import reports.ReportQueue;
import reports.ReportResult;
import reports.ReportTask;
import reports.ResultListener;

import response.FileSink;
import response.ResponseData;

import rollout.RolloutAssignmentBuilder;
import app.rollout.RolloutEncoderConfig;
import rollout.RolloutsState;

import sender.ReportSender;

import serialization.ReportSerializer;

import session.ConfigCache;
import app.session.JsonPayload;

import session2.SessionMetadata;

import settings.ReportSettings;

import sources.AudioListState;
import sources.TaskContinuation;
import sources.TaskSource;

import storage.HostContext;

import tasks.SessionDataTask;

import transport.ValueListener;

import util.EventNameBuilder;

import writer.ReportWriteTask;

public final class ResponseHandler2 implements SuccessContinuation, Continuation, ResultListener, SessionCallback, ValueListener {
   // Selects which role this instance plays and how owner and payload are used.
   public final int kind;
   /**
    * Holds a different object for each use: a Callable, a marker file name, Dimensions of the
    * bounds, the active ConfigCache, an ItemHandler, a TaskCompletionSource or an executor,
    * depending on the constructor used.
    */
   public Object owner;
   /**
    * The second slot, paired with owner; for example, the content Dimensions, the default
    * ConfigCache, a task queue, a HostContext or a ReportManager.
    */
   public Object payload;

   /**
    * Kinds 6, 13 and 15 prepare their own slots. Any other kind leaves both owner and payload
    * null, so they must be assigned before use. For kind 6 the payload is a ConcurrentHashMap and
    * owner stays null.
    */
   public ResponseHandler2(int kind) {
      this.kind = kind;
      switch (kind) {
         case 6:
            this.owner = null;
            this.payload = new ConcurrentHashMap();
            break;
         case 13:
            AudioListState state = new AudioListState(17);
            this.owner = state;
            this.payload = new TaskSource(state, 22);
            break;
         case 15:
            TaskSource source = new TaskSource(23);
            this.owner = source;
            this.payload = new TaskContinuation(source, 15);
      }
   }

   /**
    * Only the payload is set; owner stays null.
    */
   public ResponseHandler2(ReportProvider provider, int kind) {
      this.kind = kind;
      this.payload = provider;
   }

   /**
    * Fixes kind at 11 and keeps the queue in owner.
    */
   public ResponseHandler2(DiskQueue queue) {
      this.kind = 11;
      this.payload = EventNameBuilder.create();
      this.owner = queue;
   }

   /**
    * Fixes kind at 18 and checks the listener before storing it. The payload becomes a list of the
    * 14 filter names, in the order shown.
    */
   public ResponseHandler2(FilterListener listener) {
      this.kind = 18;
      NullChecks.checkParameter(listener, "listener");
      this.owner = listener;
      this.payload = ArrayHelpers.toList(
         new String[]{
            "FILTER_VERTICAL",
            "FILTER_HORIZONTAL",
            "FILTER_WATERFALL_ONE",
            "FILTER_WATERFALL_TWO",
            "BASIC_DEFORM",
            "X_RAY",
            "WATER_REFLECTION",
            "SWIRL",
            "CRACKED",
            "REFRACTION",
            "TRIPLE_VERTICAL",
            "TRIPLE_HORIZONTAL",
            "MIRROR",
            "NOISE_WARP"
         }
      );
   }

   /**
    * Takes payload before owner; the next constructor takes them in the reverse order, so swapping
    * the two calls swaps the slots.
    */
   public ResponseHandler2(int kind, Object payload, Object owner) {
      this.kind = kind;
      this.payload = payload;
      this.owner = owner;
   }

   public ResponseHandler2(Object owner, Object payload, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.payload = payload;
   }

   @Override
   public final void writeTo(CodedWriter dst) throws IOException {
      // The owner must itself be a ResponseHandler2 whose own owner is the id String; a null id is
      // written as an empty string.
      String id = (String)((ResponseHandler2)this.owner).owner;
      ByteStringValue value = FieldDefs.DEFAULT_VALUE;
      if (id == null) {
         id = "";
      }

      ByteStringValue idBytes = ByteStringValue.fromString(id);
      // The body length has to be known before writing, because the length varint comes after the
      // tag and before the body. The tag is field 6 with wire type 2, and the body is field 1
      // holding the id bytes.
      int size = CodedWriter.computeBytesSize(1, idBytes) + 0;
      dst.writeTag(6, 2);
      dst.writeRawVarint32(size);
      dst.writeBytes(1, idBytes);
   }

   @Override
   public final boolean send(ItemBinding dst, boolean flag) {
      // Ordinal 0 goes to the owner handler and ordinal 1 to the payload handler. Any other type
      // returns false, meaning the item was not handled.
      switch (ResultCode.ordinalOf(((ResponseData)dst.data).getType())) {
         case 0:
            ((ItemHandler)this.owner).send(dst, flag);
            return true;
         case 1:
            ((ItemHandler)this.payload).send(dst, flag);
            return true;
         default:
            return false;
      }
   }

   @Override
   public final void onComplete(Exception err) {
      TaskCompletionSource taskSource = (TaskCompletionSource)this.owner;
      ReportResult reportResult = (ReportResult)this.payload;
      ReportSerializer serializer = ReportSender.SERIALIZER;
      // The trySet calls leave the source unchanged if it was already completed, so a late
      // callback does not throw.
      if (err != null) {
         taskSource.trySetException(err);
      } else {
         taskSource.trySetResult(reportResult);
      }
   }

   /**
    * Every kind stores the object in owner; the kind check does not change the outcome.
    */
   public final void setPayload(JSONObject payload) {
      switch (this.kind) {
         default:
            this.owner = payload;
            break;
         case 14:
            this.owner = payload;
      }
   }

   /**
    * Kind 14 posts a config update task to a TaskQueue payload, and every other kind posts a view
    * hierarchy task to a SessionDataTask payload. The final argument, 0 here and 1 in
    * scheduleRemoval, tells the task whether to add or remove.
    */
   public final void scheduleUpdate(JSONObject view, HashSet set, long timestamp) {
      switch (this.kind) {
         default:
            ((SessionDataTask)this.payload).post(new ViewHierarchyTask(this, set, view, timestamp, 0));
            break;
         case 14:
            ((TaskQueue)this.payload).post(new ConfigUpdateTask(this, set, view, timestamp, 0));
      }
   }

   public final void scheduleRemoval(JSONObject view, HashSet set, long timestamp) {
      switch (this.kind) {
         default:
            ((SessionDataTask)this.payload).post(new ViewHierarchyTask(this, set, view, timestamp, 1));
            break;
         case 14:
            ((TaskQueue)this.payload).post(new ConfigUpdateTask(this, set, view, timestamp, 1));
      }
   }

   /**
    * Posts a reset task rather than clearing anything directly, so the clear runs in order after
    * any updates already queued.
    */
   public final void scheduleClear() {
      switch (this.kind) {
         default:
            ((SessionDataTask)this.payload).post(new ResetTask(this));
            break;
         case 14:
            ((TaskQueue)this.payload).post(new ConfigResetTask(this));
      }
   }

   public final void createMarkerFile() {
      try {
         // createNewFile returns false without error if the file already exists, so calling this
         // twice leaves one marker.
         this.markerFile().createNewFile();
      } catch (IOException ex) {
         // Failures are only logged, so callers cannot tell whether the marker exists; the file
         // name from owner is included in the message.
         Log.e("FirebaseCrashlytics", "Error creating marker: " + (String)this.owner, ex);
      }
   }

   public final RolloutsState parseRollouts(JsonPayload jsonPayload) throws RolloutParseException {
      long templateVersion = jsonPayload.templateVersion;
      HashSet hashSet = new HashSet();
      int i = 0;

      // A JSONException from any entry aborts the whole parse, so no partial state is returned.
      // Equal assignments collapse into one in the HashSet.
      while (true) {
         JSONArray rolloutsArray = jsonPayload.rolloutsMetadata;
         if (i >= rolloutsArray.length()) {
            return new RolloutsState(hashSet);
         }

         try {
            JSONObject rolloutJson = rolloutsArray.getJSONObject(i);
            String rid = rolloutJson.getString("rolloutId");
            JSONArray affectedParamsArray = rolloutJson.getJSONArray("affectedParameterKeys");
            if (affectedParamsArray.length() > 1) {
               Log.w(
                  "FirebaseRemoteConfig",
                  String.format(
                     "Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                     rid,
                     affectedParamsArray
                  )
               );
            }

            // Only the first affected key is used. An empty key array gives the key "", which is
            // then looked up like any other key.
            String pkey = affectedParamsArray.optString(0, "");
            // The value comes from the first cache, else from the second, else it is empty.
            JsonPayload activeConfigs = ((ConfigCache)this.owner).peek();
            String fallbackValue = null;
            String flagValue;
            if (activeConfigs != null) {
               try {
                  flagValue = activeConfigs.configs.getString(pkey);
               } catch (JSONException ex) {
                  flagValue = null;
               }
            } else {
               flagValue = null;
            }

            // For example, if the active cache lacks "color" and the default cache maps it to
            // "blue", the assignment gets "blue"; if neither cache has it, the value is "".
            if (flagValue == null) {
               JsonPayload defaultConfigs = ((ConfigCache)this.payload).peek();
               if (defaultConfigs != null) {
                  try {
                     fallbackValue = defaultConfigs.configs.getString(pkey);
                  } catch (JSONException ex) {
                  }
               }

               if (fallbackValue != null) {
                  flagValue = fallbackValue;
               } else {
                  flagValue = "";
               }
            }

            int schemaVersion = RolloutEncoderConfig.SCHEMA_VERSION;
            RolloutAssignmentBuilder builder = new RolloutAssignmentBuilder();
            if (rid == null) {
               throw new NullPointerException("Null rolloutId");
            }

            builder.rolloutId = rid;
            // A missing "variantId" throws a JSONException here, which is wrapped in a
            // RolloutParseException below.
            String vid = rolloutJson.getString("variantId");
            if (vid == null) {
               throw new NullPointerException("Null variantId");
            }

            builder.variantId = vid;
            if (pkey == null) {
               throw new NullPointerException("Null parameterKey");
            }

            builder.parameterKey = pkey;
            builder.parameterValue = flagValue;
            // Every assignment carries the template version of the payload, not a version of its
            // own.
            builder.templateVersion = templateVersion;
            builder.setFlags |= 1;
            hashSet.add(builder.build());
            i++;
         } catch (JSONException ex) {
            throw new RolloutParseException("Exception parsing rollouts metadata to create RolloutsState.", ex);
         }
      }
   }

   public final Matrix matrixForPivot(float scaleX, float scaleY, int pivot) {
      // Pivots 1 to 9 form a 3×3 grid over the owner's width and height. Pivots 1–3 have x at 0,
      // 4–6 have x at the middle and 7–9 have x at the full width. Within each group, y goes top,
      // middle, bottom. For example, with owner 200×100, pivot 5 scales about (100, 50) and pivot
      // 9 about (200, 100).
      if (pivot == 0) {
         throw new NullPointerException();
      }

      switch (pivot) {
         case 1:
            return createScaleMatrix(scaleX, scaleY, 0.0F, 0.0F);
         case 2:
            return createScaleMatrix(scaleX, scaleY, 0.0F, ((Dimensions)this.owner).height / 2.0F);
         case 3:
            return createScaleMatrix(scaleX, scaleY, 0.0F, (float)((Dimensions)this.owner).height);
         case 4:
            return createScaleMatrix(scaleX, scaleY, (float)((Dimensions)this.owner).width / 2.0F, 0.0F);
         case 5:
            return createScaleMatrix(scaleX, scaleY, (float)((Dimensions)this.owner).width / 2.0F, (float)((Dimensions)this.owner).height / 2.0F);
         case 6:
            return createScaleMatrix(scaleX, scaleY, (float)((Dimensions)this.owner).width / 2.0F, (float)((Dimensions)this.owner).height);
         case 7:
            return createScaleMatrix(scaleX, scaleY, (float)((Dimensions)this.owner).width, 0.0F);
         case 8:
            return createScaleMatrix(scaleX, scaleY, (float)((Dimensions)this.owner).width, (float)((Dimensions)this.owner).height / 2.0F);
         case 9:
            return createScaleMatrix(scaleX, scaleY, (float)((Dimensions)this.owner).width, (float)((Dimensions)this.owner).height);
         default:
            throw new IllegalArgumentException("Illegal PivotPoint");
      }
   }

   /**
    * Both factors are divided by the larger ratio, so one axis keeps factor 1 and the other grows.
    * With bounds 200×100 and content 100×100, the ratios are 2 and 1, so x stays 1 and y becomes
    * 2.
    */
   public final Matrix matrixFill(int pivot) {
      Dimensions bounds = (Dimensions)this.owner;
      float scaleX = (float)bounds.width / ((Dimensions)this.payload).width;
      float scaleY = (float)bounds.height / ((Dimensions)this.payload).height;
      float scale = Math.max(scaleX, scaleY) / scaleX;
      scaleY = Math.max(scaleX, scaleY) / scaleY;
      return this.matrixForPivot(scale, scaleY, pivot);
   }

   /**
    * Same as matrixFill but with the smaller ratio, so one axis keeps factor 1 and the other
    * shrinks. With bounds 200×100 and content 100×100, x becomes 0.5 and y stays 1.
    */
   public final Matrix matrixFit(int pivot) {
      Dimensions bounds = (Dimensions)this.owner;
      float scaleX = (float)bounds.width / ((Dimensions)this.payload).width;
      float scaleY = (float)bounds.height / ((Dimensions)this.payload).height;
      float scale = Math.min(scaleX, scaleY) / scaleX;
      scaleY = Math.min(scaleX, scaleY) / scaleY;
      return this.matrixForPivot(scale, scaleY, pivot);
   }

   /**
    * Scales each axis by payload over owner with no aspect-ratio rule. With owner 200×100 and
    * payload 100×100, this gives x 0.5 and y 1.
    */
   public final Matrix matrixForInverse(int pivot) {
      Dimensions inverse = (Dimensions)this.payload;
      float scaleX = (float)inverse.width / ((Dimensions)this.owner).width;
      float scaleY = (float)inverse.height / ((Dimensions)this.owner).height;
      return this.matrixForPivot(scaleX, scaleY, pivot);
   }

   @Override
   public final Object then(Task task) throws Exception {
      // The incoming task's result is ignored; any exception from the Callable fails the
      // continuation.
      return ((Callable)this.owner).call();
   }

   @Override
   public final Task then(Object params) throws IOException {
      switch (this.kind) {
         default:
            SessionMetadata settingsData = (SessionMetadata)params;
            // With no settings, it resolves to null at once instead of failing, so chained tasks
            // still run.
            if (settingsData == null) {
               Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
               return Tasks.forResult(null);
            } else {
               ReportController reportController = ((ReportManager)this.payload).controller;
               ReportSettings settings = reportController.settingsConverter.convert(settingsData);

               // Each report file is trimmed to reportLimit and then queued for rewriting with the
               // converted settings, before the sends below start.
               for (File file : reportController.listReportFiles()) {
                  ReportController.applyLimit(file, settingsData.reportLimit);
                  FileSink fileSink = new FileSink(file, ReportController.REPORT_FORMAT);
                  ReportTask reportTask = new ReportTask(reportController.context, fileSink, settings);
                  ReportQueue reportQueue = reportController.queue;
                  reportQueue.submit(new ReportWriteTask(3, reportQueue, reportTask));
               }

               // The returned task completes only when both the pending-report send and the upload
               // on the owner executor have finished.
               return Tasks.whenAll(
                  ReportController.sendPendingReports(((ReportManager)this.payload).controller),
                  ((ReportManager)this.payload).controller.uploader.upload((Executor)this.owner, com.mbridge.msdk.d.c_2.a(settingsData))
               );
            }
         case 1:
            Void result = (Void)params;
            // The params are ignored. This returns the task of whichever completion source the
            // provider's AtomicReference holds at the moment of the call.
            return ((TaskCompletionSource)((AtomicReference)((ExecutorProvider)this.owner).pendingTask).get()).getTask();
      }
   }

   public final File markerFile() {
      // The marker is the file named by owner inside the payload's directory; it is computed anew
      // on each call and not cached.
      return new File(((HostContext)this.payload).getDirectory(), (String)this.owner);
   }

   public static Matrix createScaleMatrix(float scaleX, float scaleY, float pivotX, float pivotY) {
      Matrix matrix = new Matrix();
      // The pivot point stays fixed while everything else is scaled away from or toward it.
      matrix.setScale(scaleX, scaleY, pivotX, pivotY);
      return matrix;
   }
}
