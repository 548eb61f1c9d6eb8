/*
 * Fills a list from the JSON array in assets/apps.json, one tappable entry per app, and on a tap
 * swaps the whole content for a details layout filled from that entry. The activity is the single
 * click listener for list entries, details buttons and the instructions dialog's close button, and
 * onClick tells them apart by view id. Entries get no id, so they fall to the default branch.
 * showDetails must run before the market and download buttons can be pressed, since both read the
 * app it stores.
 */
package com.evnovo.apps;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Scanner;

/**
 * The "more apps" screen: lists the apps of assets/apps.json and shows the details of the one
 * chosen, with its logo (a drawable named in the file), its market page, its download link and
 * how to install it.
 */
public class AppsActivity extends Activity implements View.OnClickListener {
	JSONObject app;
	Dialog instructionsDialog;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R$layout.activity_apps);
		LinearLayout appList = findViewById(R$id.ll_apps);
		try (Scanner scanner = new Scanner(getAssets().open("apps.json"), "UTF-8")) {
			// The \A delimiter matches only at the start of input, so next() returns the whole
			// file as one token.
			JSONArray apps = new JSONArray(scanner.useDelimiter("\\A").next());
			for (int i = 0; i < apps.length(); i++) {
				JSONObject entry = apps.getJSONObject(i);
				TextView item = new TextView(this);
				item.setText(entry.getString("name"));
				item.setTextSize(20F);
				item.setTextColor(Color.WHITE);
				item.setPadding(16, 16, 16, 16);
				item.setBackgroundResource(R$drawable.menu_item_blue);
				// The entry rides on the view so the default branch of onClick can show it without
				// an index.
				item.setTag(entry);
				item.setOnClickListener(this);
				appList.addView(item);
			}
		} catch (IOException | JSONException e) {
			// Also reached when any entry lacks "name", since getString throws for a missing key,
			// so one bad entry stops the whole screen.
			throw new IllegalStateException("assets/apps.json", e);
		}
	}

	final void showDetails(JSONObject app) {
		this.app = app;
		setContentView(R$layout.activity_details);
		((TextView) findViewById(R$id.tv_title)).setText(app.optString("name"));
		((TextView) findViewById(R$id.tv_version)).setText(app.optString("version"));
		((TextView) findViewById(R$id.tv_required_os)).setText(app.optString("required_os"));
		((TextView) findViewById(R$id.tv_description)).setText(app.optString("description"));
		((ImageView) findViewById(R$id.iv_logo)).setImageResource(getResources().getIdentifier(app.optString("logo"), "drawable", getPackageName()));
		findViewById(R$id.btn_go_to_market).setOnClickListener(this);
		findViewById(R$id.btn_download).setOnClickListener(this);
		findViewById(R$id.btn_insltall_instructions).setOnClickListener(this);
	}

	@Override public void onClick(View view) {
		switch (view.getId()) {
		case R$id.btn_go_to_market:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.optString("package"))));
			break;
		case R$id.btn_download:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.optString("download"))));
			break;
		case R$id.btn_insltall_instructions:
			// A new dialog is made on each press; the field keeps only the latest, which is the
			// one btn_close dismisses.
			instructionsDialog = new Dialog(this);
			instructionsDialog.setContentView(R$layout.install_instructions);
			instructionsDialog.findViewById(R$id.btn_close).setOnClickListener(this);
			instructionsDialog.show();
			break;
		case R$id.btn_close:
			instructionsDialog.dismiss();
			break;
		default:
			// A list entry, which carries its app as the tag.
			showDetails((JSONObject) view.getTag());
		}
	}
}
