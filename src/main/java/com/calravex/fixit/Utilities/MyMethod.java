/*
 * Keeps app-wide values in static fields: user details, current and product coordinates, chosen
 * avatar and background positions, and the marker lists of latitudes, longitudes, names and
 * distances. The setters are instance methods but write static fields, so a value set through any
 * MyMethod instance is seen by every other instance and by the static getters. It also offers
 * helpers to show a toast, hide the soft keyboard and load the Roboto Light typeface from assets.
 */
package com.calravex.fixit.Utilities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import java.util.List;

public class MyMethod extends Activity{

	public void showToast(Context context, String msg, int length) {
		Toast.makeText(context, msg, length).show();

	}

	/**
	 * Hides the keyboard for the window that holds edit; the result is always false.
	 */
	public static boolean hide(EditText edit, InputMethodManager imm) {
		imm.hideSoftInputFromWindow(edit.getApplicationWindowToken(), 0);

		return false;
	}

	static Typeface face;
	/**
	 * Builds a new Typeface from the asset file on every call and keeps the latest one in face.
	 */
	public static Typeface getFont(Context context) {

		face = Typeface.createFromAsset(context.getAssets(),
				"fonts/Roboto-Light.ttf");

		return face;
	}

	static boolean checkCutImage = false;
	/**
	 * Starts at -1 until setBackgroundPos is called.
	 */
	static int backgroundImagePos = -1;
	static int avatarPos;

	public void setAvatarPos(int pos){
		avatarPos = pos;
	}
	public static int getAvatarPos(){
		return avatarPos;
	}
	static String id = null;
	static String userName = null;
	static String gender = null;
	static String UserImage = null;
	/**
	 * All start at 0.0; ProductLocationActivity fills lat and lon from the last known fix.
	 */
	static double lat, lon, dist, prodLat, prodLon;
	static String pLat[], pLon[];
	static List<Double> listLongi,listLat;
	static List<String> listName,listDist;
	
	public void setLat(double lat){
		this.lat = lat;
	}
	public static double getLat(){
		return lat;
	}
	public void setLon(double lon){
		this.lon = lon;
	}
	public static double getLon(){
		return lon;
	}
	public void setDist(double dist){
		this.dist = dist;
	}
	public static double getDist(){
		return dist;
	}
	public void setprodLat(double prodLat){
		this.prodLat = prodLat;
	}
	public static double getprodLat(){
		return prodLat;
	}
	public void setprodLon(double prodLon){
		this.prodLon = prodLon;
	}
	public static double getprodLon(){
		return prodLon;
	}
	public void setBackgroundPos(int backgroundPos) {
		this.backgroundImagePos = backgroundPos;
	}

	public static int getBackgroundPos() {
		return backgroundImagePos;
	}

	
	public  void setUserId(String id){
		this.id = id;
	}
	public String getUserId_2(){
		return id;
	}
	public void setUserName(String userName){
		this.userName = userName;
	}
	public String getUserName(){
		return userName;
	}
	public void setGender(String gender){
		this.gender = gender;
	}
	public String getGender(){
		return gender;
	}
	public void setUserImage(String UserImage){
		this.UserImage = UserImage;
	}
	public  String getUserImage(){
		return UserImage;
	}
	
	/**
	 * Stores the caller's list reference itself, so later changes to that list show here; all four
	 * marker lists are read by the same index.
	 */
	public  void setListLongi(List<Double> Longi){
		this.listLongi = Longi;
	}
	public List<Double> getListLongi(){
		return listLongi;
	}
	public void setListLat(List<Double> Lat){
		this.listLat = Lat;
	}
	public List<Double> getListLat(){
		return listLat;
	}
	
	public  void setListName(List<String> Name){
		this.listName = Name;
	}
	public List<String> getListName(){
		return listName;
	}
	
	
	public  void setListDist(List<String> Dist){
		this.listDist = Dist;
	}
	public List<String> getListDist(){
		return listDist;
	}
	
	

	
	
}
