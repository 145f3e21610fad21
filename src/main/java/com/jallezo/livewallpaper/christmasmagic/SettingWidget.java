/*
 * Builds the home-screen widget's view so that tapping its image button opens the Settings
 * activity, and pushes that view to every widget id in the update.
 */
package com.jallezo.livewallpaper.christmasmagic;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class SettingWidget extends AppWidgetProvider {
        
        /**
         * Expects at least one id, because the first entry is read unconditionally and an empty
         * array would throw.
         */
        @Override
        public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
              RemoteViews views = new RemoteViews(context.getPackageName(),R.layout.widget);
              // All widgets share the settings intent of the first widget id
              int appWidgetId = appWidgetIds[0];
              Intent intent = new Intent(context, Settings.class);
              intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
              // The widget id serves as the request code, and with flags 0 an existing matching
              // PendingIntent is reused as is.
              PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent, 0);
              views.setOnClickPendingIntent(R.id.imageButton, pendingIntent);

              // The same RemoteViews goes to all ids in one call.
              appWidgetManager.updateAppWidget(appWidgetIds, views);

              super.onUpdate(context, appWidgetManager, appWidgetIds);
        }
}
