/*
 * Android activity that hosts the game. It loads saved GameData, builds MainGame and registers
 * textures. It adds a hidden banner ad at the bottom centre of the root layout with slide-in and
 * slide-out animations, and saves the data when paused. Requests to show or hide the ad are posted
 * to the UI thread.
 */
package com.cylavo.PowerBat;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.google.ads.AdView;

import talroVel.basic.DataStore;
import talroVel.basic.frame.ElfBasicGameActivity;
import talroVel.basic.frame.ScreenInfo;
import talroVel.basic.node.counter.Interpolators;
import talroVel.module.promote.AppInfoManager;
import talroVel.opengl.SpriteManager;

public class GameActivity extends ElfBasicGameActivity {

	public GameData gameData;
	
	View adView;
	RelativeLayout.LayoutParams adLayoutParams;
	Animation enterAnimation, exitAnimation;
	
	private final String adUnitId = "YOUR_ADMOB_PUBLISHER_ID";
	
	@Override
	protected final void onInitGame() {
		// Data is loaded before MainGame is built, so gameData is set before the game exists.
		this.gameData = (GameData) DataStore.load(this, GameData.class);
		this.game = new MainGame(this);
	}
	
	@Override
	protected final void onLoadTextures() {
		SpriteManager.init(new T());
	}
	
	public final void saveGame() {
		DataStore.save(this, gameData);
	}
	
	@Override
	public final void showAd() {
		// Android views may only be changed on the UI thread, so the work is posted there.
		runOnUiThread(new ShowAdTask(this));
	}
	
	@Override
	public final void hideAd() {
		runOnUiThread(new HideAdTask(this));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.adLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		this.adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		this.adLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		
		this.adView = new AdView(this, com.google.ads.AdSize.BANNER, adUnitId);
		
		this.adView.setLayoutParams(this.adLayoutParams);
		((AdView)this.adView).setGravity(Gravity.CENTER);
		this.adView.setVisibility(View.INVISIBLE);
		
		
		this.getRootLayout().addView(this.adView);
		
		// banner slide distance depends on screen density
		int heightOffset = 54;
		// Screens of 240 dpi and above slide the banner 80 px instead of 54.
		if (ScreenInfo.getDensityDpi() >= 240) heightOffset = 80;
		
		// The enter animation slides the banner up from heightOffset below its place into place
		// over 1000 ms; the exit animation is the reverse.
		this.enterAnimation = new TranslateAnimation(0, 0, heightOffset, 0);
		this.enterAnimation.setInterpolator(Interpolators.CUSTOM);
		this.enterAnimation.setDuration(1000);
		
		this.exitAnimation  = new TranslateAnimation(0, 0, 0, heightOffset);
		this.exitAnimation.setInterpolator(Interpolators.CUSTOM);
		this.exitAnimation.setDuration(1000);
		
		AppInfoManager.preload(this);
	}
	
	@Override
	protected void onPause() {
		// Saved before super.onPause, so data is written each time the activity is paused.
		DataStore.save(this, gameData);
		
		super.onPause();
	}
	
}
