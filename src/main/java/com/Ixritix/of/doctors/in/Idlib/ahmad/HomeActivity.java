/*
 * Runs a home screen with four panels (home, eadat, usar, mashafa), where tapping one tab shows
 * its panel, hides the other three and recolours the tab bar. Each time the screen starts, onStart
 * sends three GET requests through RequestNetwork. Each response listener trims the body, parses
 * it with Gson into a list of maps and binds a new adapter: listmap to gridview1, listmap1 to
 * listview3 and itemsList to gridview3. Three text fields filter those lists by "name" into the
 * listSearch buffers on every keystroke. Row and cell taps copy keys from the tapped map into the
 * shared Intent l, start a detail screen and usually finish this one.
 */
package com.Ixritix.of.doctors.in.Idlib.ahmad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends AppCompatActivity {
	
	private Timer _timer = new Timer();
	
	/**
	 * Index cursor kept as a double and cast to int on each use. The edittext3 filter counts it
	 * down and _searchInListmap counts it up. Both use this one field, so each resets it before
	 * its loop.
	 */
	private double n1 = 0;
	/**
	 * Holds the entry last matched by _searchInListmap. It is the same map object taken from
	 * listmap1, not a copy.
	 */
	private HashMap<String, Object> cacheMap = new HashMap<>();
	private String value = "";
	private double str = 0;
	/**
	 * Index cursor for the edittext1 filter. It starts at listmap.size() - 1 and is decremented
	 * once per pass, ending at -1.
	 */
	private double number = 0;
	private double length = 0;
	private String save = "";
	private double r = 0;
	private String value1 = "";
	/**
	 * Index cursor for _listviewSearch. It runs from the last index of the searched list down to
	 * 0.
	 */
	private double intpos = 0;
	private double lengthint = 0;
	
	/**
	 * Doctor entries from the rah response, shown in gridview1. The field is replaced by a new
	 * list on each response, and the edittext1 filter reads whatever list it holds at that moment.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/**
	 * Entries from the rap response, reversed and shown in listview3. The search field filters
	 * this list through _listviewSearch.
	 */
	private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
	/**
	 * Entries from the mashfa response, shown in gridview3 and filtered by edittext3.
	 */
	private ArrayList<HashMap<String, Object>> itemsList = new ArrayList<>();
	private ArrayList<Double> cache = new ArrayList<>();
	private ArrayList<String> Search = new ArrayList<>();
	private ArrayList<String> masr = new ArrayList<>();
	private ArrayList<String> list = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> map = new ArrayList<>();
	/**
	 * These result buffers are reused on every keystroke. Each filter clears its own buffer before
	 * refilling it, so the adapter built from that buffer holds only the current matches:
	 * listSearch for the search field, listSearch1 for edittext1 and listSearch2 for edittext3.
	 */
	private ArrayList<HashMap<String, Object>> listSearch = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> listSearch1 = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> listSearch2 = new ArrayList<>();
	
	private AdView adview3;
	private AdView adview4;
	
	private LinearLayout linear1;
	private LinearLayout linear3;
	private LinearLayout linear2;
	private LinearLayout usar;
	private LinearLayout eadat;
	private LinearLayout home;
	private LinearLayout mashafa;
	private ScrollView vscroll1;
	private LinearLayout linear71;
	private LinearLayout linear18;
	private LinearLayout linear92;
	private LinearLayout linear20;
	private LinearLayout linear19;
	private ImageView imageview13;
	private TextView textview7;
	private CircleImageView circleimageview1;
	private TextView textview8;
	private TextView textview9;
	private LinearLayout linear93;
	private LinearLayout linear95;
	private LinearLayout linear96;
	private LinearLayout linear98;
	private LinearLayout linear99;
	private LinearLayout linear101;
	private LinearLayout linear102;
	private LinearLayout linear104;
	private LinearLayout linear105;
	private LinearLayout linear107;
	private LinearLayout linear108;
	private TextView textview25;
	private ImageView imageview24;
	private LinearLayout linear97;
	private TextView textview27;
	private ImageView imageview26;
	private LinearLayout linear100;
	private TextView textview28;
	private ImageView imageview27;
	private LinearLayout linear103;
	private TextView textview29;
	private ImageView imageview28;
	private LinearLayout linear106;
	private TextView textview30;
	private ImageView imageview29;
	private LinearLayout linear109;
	private TextView textview31;
	private ImageView imageview30;
	private LinearLayout linear70;
	private LinearLayout linear16;
	private ListView listview3;
	private LinearLayout linear15;
	private TextView textview6;
	private ImageView imageview6;
	private LinearLayout linear17;
	private EditText search;
	private ImageView imageview7;
	private LinearLayout linear10;
	private LinearLayout linear11;
	private LinearLayout linear36;
	private GridView gridview1;
	private LinearLayout fensh1;
	private TextView textview5;
	private ImageView imageview5;
	private LinearLayout linear13;
	private EditText edittext1;
	private ImageView imageview4;
	private LinearLayout linear38;
	private LinearLayout linear40;
	private LinearLayout linear41;
	private LinearLayout linear42;
	private LinearLayout linear43;
	private ShimmerFrameLayout linear47;
	private ShimmerFrameLayout linear48;
	private ShimmerFrameLayout linear44;
	private ShimmerFrameLayout linear49;
	private LinearLayout linear50;
	private ShimmerFrameLayout linear51;
	private ShimmerFrameLayout linear52;
	private ShimmerFrameLayout linear53;
	private ShimmerFrameLayout linear54;
	private LinearLayout linear57;
	private LinearLayout linear56;
	private LinearLayout linear58;
	private ShimmerFrameLayout linear59;
	private ShimmerFrameLayout linear60;
	private ShimmerFrameLayout linear61;
	private ShimmerFrameLayout linear62;
	private LinearLayout linear63;
	private ShimmerFrameLayout linear64;
	private ShimmerFrameLayout linear65;
	private ShimmerFrameLayout linear66;
	private ShimmerFrameLayout linear67;
	private ImageView imageview15;
	private TextView textview16;
	private LinearLayout linear87;
	private LinearLayout linear88;
	private LinearLayout linear89;
	private GridView gridview3;
	private LinearLayout linear90;
	private TextView textview24;
	private ImageView imageview21;
	private LinearLayout linear91;
	private EditText edittext3;
	private ImageView imageview22;
	private LinearLayout linear4;
	private LinearLayout linear94;
	private LinearLayout linear5;
	private LinearLayout linear6;
	private ImageView imageview3;
	private TextView textview3;
	private ImageView imageview25;
	private TextView textview26;
	private ImageView imageview2;
	private TextView textview2;
	private ImageView imageview1;
	private TextView textview1;
	
	private FirebaseAuth auth;
	private OnCompleteListener<AuthResult> _auth_create_user_listener;
	private OnCompleteListener<AuthResult> _auth_sign_in_listener;
	private OnCompleteListener<Void> _auth_reset_password_listener;
	private OnCompleteListener<Void> auth_updateEmailListener;
	private OnCompleteListener<Void> auth_updatePasswordListener;
	private OnCompleteListener<Void> auth_emailVerificationSentListener;
	private OnCompleteListener<Void> auth_deleteUserListener;
	private OnCompleteListener<AuthResult> auth_phoneAuthListener;
	private OnCompleteListener<Void> auth_updateProfileListener;
	private OnCompleteListener<AuthResult> auth_googleSignInListener;
	/**
	 * A single dialog builder is shared by both sign-out taps and by onBackPressed. Each caller
	 * sets title, message and both buttons again before create(). setIcon is called only in
	 * onBackPressed, so after the back dialog has been built once, later sign-out dialogs from
	 * this builder also carry that icon.
	 */
	private AlertDialog.Builder d;
	private SharedPreferences data;
	/**
	 * Each RequestNetwork here is paired with its own listener: rah with _rah_request_listener,
	 * rap with _rap_request_listener and mashfa with _mashfa_request_listener.
	 */
	private RequestNetwork rah;
	private RequestNetwork.RequestListener _rah_request_listener;
	private RequestNetwork rap;
	private RequestNetwork.RequestListener _rap_request_listener;
	/**
	 * Preferences file "sp". initializeLogic writes the "contacts" key into it.
	 */
	private SharedPreferences sp;
	private RequestNetwork mashfa;
	private RequestNetwork.RequestListener _mashfa_request_listener;
	private OnCompleteListener fh_onCompleteListener;
	private TimerTask timer;
	
	/**
	 * Shared Intents that are reused across clicks instead of being created per click. Extras,
	 * flags, action and data set by one handler stay on the object when another handler fills it.
	 * For example, after a row click, l still carries FLAG_ACTIVITY_CLEAR_TOP and that row's
	 * extras.
	 */
	private Intent i = new Intent();
	private Intent l = new Intent();
	private Intent ll = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// setContentView must run before initialize, because every findViewById there needs the
		// inflated layout. initializeLogic runs last: it reads the bound views and the current
		// Firebase user, so it needs both the views and FirebaseApp set up first.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.home);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	/**
	 * Binds every view, creates the auth, dialog, network and preference helpers, and installs the
	 * listeners. No request is sent here; requests are sent only from onStart.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		linear3 = findViewById(R.id.linear3);
		linear2 = findViewById(R.id.linear2);
		usar = findViewById(R.id.usar);
		eadat = findViewById(R.id.eadat);
		home = findViewById(R.id.home);
		mashafa = findViewById(R.id.mashafa);
		vscroll1 = findViewById(R.id.vscroll1);
		linear71 = findViewById(R.id.linear71);
		linear18 = findViewById(R.id.linear18);
		linear92 = findViewById(R.id.linear92);
		linear20 = findViewById(R.id.linear20);
		linear19 = findViewById(R.id.linear19);
		imageview13 = findViewById(R.id.imageview13);
		textview7 = findViewById(R.id.textview7);
		circleimageview1 = findViewById(R.id.circleimageview1);
		textview8 = findViewById(R.id.textview8);
		textview9 = findViewById(R.id.textview9);
		linear93 = findViewById(R.id.linear93);
		linear95 = findViewById(R.id.linear95);
		linear96 = findViewById(R.id.linear96);
		linear98 = findViewById(R.id.linear98);
		linear99 = findViewById(R.id.linear99);
		linear101 = findViewById(R.id.linear101);
		linear102 = findViewById(R.id.linear102);
		linear104 = findViewById(R.id.linear104);
		linear105 = findViewById(R.id.linear105);
		linear107 = findViewById(R.id.linear107);
		linear108 = findViewById(R.id.linear108);
		adview4 = findViewById(R.id.adview4);
		textview25 = findViewById(R.id.textview25);
		imageview24 = findViewById(R.id.imageview24);
		linear97 = findViewById(R.id.linear97);
		textview27 = findViewById(R.id.textview27);
		imageview26 = findViewById(R.id.imageview26);
		linear100 = findViewById(R.id.linear100);
		textview28 = findViewById(R.id.textview28);
		imageview27 = findViewById(R.id.imageview27);
		linear103 = findViewById(R.id.linear103);
		textview29 = findViewById(R.id.textview29);
		imageview28 = findViewById(R.id.imageview28);
		linear106 = findViewById(R.id.linear106);
		textview30 = findViewById(R.id.textview30);
		imageview29 = findViewById(R.id.imageview29);
		linear109 = findViewById(R.id.linear109);
		textview31 = findViewById(R.id.textview31);
		imageview30 = findViewById(R.id.imageview30);
		linear70 = findViewById(R.id.linear70);
		linear16 = findViewById(R.id.linear16);
		listview3 = findViewById(R.id.listview3);
		linear15 = findViewById(R.id.linear15);
		textview6 = findViewById(R.id.textview6);
		imageview6 = findViewById(R.id.imageview6);
		linear17 = findViewById(R.id.linear17);
		search = findViewById(R.id.search);
		imageview7 = findViewById(R.id.imageview7);
		linear10 = findViewById(R.id.linear10);
		linear11 = findViewById(R.id.linear11);
		linear36 = findViewById(R.id.linear36);
		gridview1 = findViewById(R.id.gridview1);
		fensh1 = findViewById(R.id.fensh1);
		textview5 = findViewById(R.id.textview5);
		imageview5 = findViewById(R.id.imageview5);
		linear13 = findViewById(R.id.linear13);
		edittext1 = findViewById(R.id.edittext1);
		imageview4 = findViewById(R.id.imageview4);
		linear38 = findViewById(R.id.linear38);
		linear40 = findViewById(R.id.linear40);
		linear41 = findViewById(R.id.linear41);
		linear42 = findViewById(R.id.linear42);
		linear43 = findViewById(R.id.linear43);
		linear47 = findViewById(R.id.linear47);
		linear48 = findViewById(R.id.linear48);
		linear44 = findViewById(R.id.linear44);
		linear49 = findViewById(R.id.linear49);
		linear50 = findViewById(R.id.linear50);
		linear51 = findViewById(R.id.linear51);
		linear52 = findViewById(R.id.linear52);
		linear53 = findViewById(R.id.linear53);
		linear54 = findViewById(R.id.linear54);
		linear57 = findViewById(R.id.linear57);
		linear56 = findViewById(R.id.linear56);
		linear58 = findViewById(R.id.linear58);
		linear59 = findViewById(R.id.linear59);
		linear60 = findViewById(R.id.linear60);
		linear61 = findViewById(R.id.linear61);
		linear62 = findViewById(R.id.linear62);
		linear63 = findViewById(R.id.linear63);
		linear64 = findViewById(R.id.linear64);
		linear65 = findViewById(R.id.linear65);
		linear66 = findViewById(R.id.linear66);
		linear67 = findViewById(R.id.linear67);
		adview3 = findViewById(R.id.adview3);
		imageview15 = findViewById(R.id.imageview15);
		textview16 = findViewById(R.id.textview16);
		linear87 = findViewById(R.id.linear87);
		linear88 = findViewById(R.id.linear88);
		linear89 = findViewById(R.id.linear89);
		gridview3 = findViewById(R.id.gridview3);
		linear90 = findViewById(R.id.linear90);
		textview24 = findViewById(R.id.textview24);
		imageview21 = findViewById(R.id.imageview21);
		linear91 = findViewById(R.id.linear91);
		edittext3 = findViewById(R.id.edittext3);
		imageview22 = findViewById(R.id.imageview22);
		linear4 = findViewById(R.id.linear4);
		linear94 = findViewById(R.id.linear94);
		linear5 = findViewById(R.id.linear5);
		linear6 = findViewById(R.id.linear6);
		imageview3 = findViewById(R.id.imageview3);
		textview3 = findViewById(R.id.textview3);
		imageview25 = findViewById(R.id.imageview25);
		textview26 = findViewById(R.id.textview26);
		imageview2 = findViewById(R.id.imageview2);
		textview2 = findViewById(R.id.textview2);
		imageview1 = findViewById(R.id.imageview1);
		textview1 = findViewById(R.id.textview1);
		auth = FirebaseAuth.getInstance();
		d = new AlertDialog.Builder(this);
		rah = new RequestNetwork(this);
		rap = new RequestNetwork(this);
		data = getSharedPreferences("data", Activity.MODE_PRIVATE);
		mashfa = new RequestNetwork(this);
		sp = getSharedPreferences("sp", Activity.MODE_PRIVATE);
		
		// Confirmation dialog for signing out. The positive button signs out and then starts
		// LoginActivity, but this activity is not finished, so it stays below the login screen in
		// the back stack.
		imageview13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				d.setTitle("تنويه!!!!!!");
				d.setMessage("هل حقاً تريد تسجيل الخروج من تطبيق دليل الأطباء ");
				d.setPositiveButton("خروج", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						FirebaseAuth.getInstance().signOut();
						i.setClass(getApplicationContext(), LoginActivity.class);
						startActivity(i);
					}
				});
				// The empty listener still closes the dialog, because AlertDialog buttons dismiss
				// it by default.
				d.setNegativeButton("الغاء", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				d.create().show();
			}
		});
		
		circleimageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		// Opens a fixed web address with ACTION_VIEW through the shared Intent l. The action and
		// data set here stay on l for later clicks.
		linear93.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				l.setAction(Intent.ACTION_VIEW);
				l.setData(Uri.parse("https://wa.me/+10000000000"));
				startActivity(l);
			}
		});
		
		// Opens TasgelActivity without finishing this screen, so Back returns here.
		linear96.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), TasgelActivity.class);
				startActivity(i);
			}
		});
		
		linear99.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), AppActivity.class);
				startActivity(i);
			}
		});
		
		linear102.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), ModzActivity.class);
				startActivity(i);
			}
		});
		
		// Uses ll rather than i, so extras and flags set on the other Intents cannot reach
		// MonawebActivity.
		linear105.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ll.setClass(getApplicationContext(), MonawebActivity.class);
				startActivity(ll);
			}
		});
		
		// The same sign-out dialog as the image tap above, rebuilt from the shared builder each
		// time.
		linear108.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				d.setTitle("تنويه!!!!!!");
				d.setMessage("هل حقاً تريد تسجيل الخروج من تطبيق دليل الأطباء ");
				d.setPositiveButton("خروج", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						FirebaseAuth.getInstance().signOut();
						i.setClass(getApplicationContext(), LoginActivity.class);
						startActivity(i);
					}
				});
				d.setNegativeButton("الغاء", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				d.create().show();
			}
		});
		
		// Opens GetappActivity for the tapped row. All nine keys read below must be present in
		// that row's map: get returns null for a missing key, and calling toString on null throws
		// NullPointerException.
		listview3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {
				l.setClass(getApplicationContext(), GetappActivity.class);
				// The row's entry from the list shown, the entries found during a search.
				final ArrayList<HashMap<String, Object>> _data = ((Listview3Adapter)_parent.getAdapter())._data;
				l.putExtra("name", _data.get(_position).get("name").toString());
				l.putExtra("kbra", _data.get(_position).get("kbra").toString());
				l.putExtra("nambar", _data.get(_position).get("nambar").toString());
				l.putExtra("img", _data.get(_position).get("img").toString());
				l.putExtra("map", _data.get(_position).get("map").toString());
				l.putExtra("mad", _data.get(_position).get("mad").toString());
				l.putExtra("ta", _data.get(_position).get("ta").toString());
				l.putExtra("kb", _data.get(_position).get("kb").toString());
				l.putExtra("daoam", _data.get(_position).get("daoam").toString());
				// After startActivity, finish() removes this screen. Returning to it therefore
				// needs a new instance, which fetches its data again in onStart.
				l.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(l);
				finish();
			}
		});
		
		// Returning true consumes the long press, so onItemClick does not fire after it.
		listview3.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> _parent, View _view, int _position, long _id) {
				
				return true;
			}
		});
		
		// Re-filters listmap1 by "name" into listSearch and rebinds listview3 each time the text
		// changes.
		search.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				_listviewSearch(listview3, "name", listmap1, listSearch, search);
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		imageview5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		edittext1.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				// Case-insensitive substring filter over listmap. Entries without "name" are
				// skipped. Example: listmap is [A "Ali", B "Sami", C "Lina"] and the query is
				// "li". The cursor visits C (match), then B (no match), then A (match), so
				// listSearch1 becomes [C, A].
				final String _charSeq = _param1.toString();
				if (_charSeq.length() > 0) {
					// The cursor starts at the last index and the loop runs size times. On an
					// empty listmap the loop runs zero times and an empty adapter is bound.
					number = listmap.size() - 1;
					listSearch1.clear();
					for(int _repeat21 = 0; _repeat21 < listmap.size(); _repeat21++) {
						if (!listmap.get((int)number).containsKey("name")) {
							
						}
						else {
							if (listmap.get((int)number).get("name").toString().toLowerCase().contains(_charSeq.toLowerCase())) {
								HashMap<String, Object> _item = new HashMap<>(listmap.get((int)number));
								// Each match is a copy of the whole entry, so its cell shows and
								// opens that entry.
								_item.put("name", listmap.get((int)number).get("name").toString());
								listSearch1.add(_item);
							}
						}
						number--;
					}
					// A new adapter is built on each keystroke, because the bound list switches
					// between listSearch1 and the full listmap depending on whether the text is
					// empty.
					gridview1.setAdapter(new Gridview1Adapter(listSearch1));
				}
				else {
					// Empty text shows the full list in its parsed order.
					gridview1.setAdapter(new Gridview1Adapter(listmap));
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		edittext3.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				final String _charSeq = _param1.toString();
				if (_charSeq.length() > 0) {
					// Applies the same filter to itemsList, writing into listSearch2 and using n1
					// as the cursor. Example: itemsList is [X "Nour", Y "Amal"] and the query is
					// "a". Y matches first, then X does not match, so listSearch2 is [Y].
					n1 = itemsList.size() - 1;
					listSearch2.clear();
					for(int _repeat19 = 0; _repeat19 < itemsList.size(); _repeat19++) {
						if (!itemsList.get((int)n1).containsKey("name")) {
							
						}
						else {
							if (itemsList.get((int)n1).get("name").toString().toLowerCase().contains(_charSeq.toLowerCase())) {
								HashMap<String, Object> _item = new HashMap<>(itemsList.get((int)n1));
								_item.put("name", itemsList.get((int)n1).get("name").toString());
								listSearch2.add(_item);
							}
						}
						n1--;
					}
					gridview3.setAdapter(new Gridview3Adapter(listSearch2));
				}
				else {
					// Empty text shows the full itemsList.
					gridview3.setAdapter(new Gridview3Adapter(itemsList));
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		// Usar tab. Each of the four tab handlers sets all four panels and all four icon/label
		// pairs. The active label is 0xFF1FA397 and the others are 0xFF757575, so any earlier
		// selection is fully overwritten.
		linear4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				home.setVisibility(View.GONE);
				eadat.setVisibility(View.GONE);
				usar.setVisibility(View.VISIBLE);
				mashafa.setVisibility(View.GONE);
				imageview1.setImageResource(R.drawable.ic_home_grey);
				textview1.setTextColor(0xFF757575);
				imageview2.setImageResource(R.drawable.asf);
				textview2.setTextColor(0xFF757575);
				imageview3.setImageResource(R.drawable.profail);
				textview3.setTextColor(0xFF1FA397);
				imageview25.setImageResource(R.drawable.mashfa);
				textview26.setTextColor(0xFF757575);
			}
		});
		
		// Shows mashafa; the other three tabs hide it.
		linear94.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				home.setVisibility(View.GONE);
				eadat.setVisibility(View.GONE);
				usar.setVisibility(View.GONE);
				mashafa.setVisibility(View.VISIBLE);
				imageview1.setImageResource(R.drawable.ic_home_grey);
				textview1.setTextColor(0xFF757575);
				imageview2.setImageResource(R.drawable.asf);
				textview2.setTextColor(0xFF757575);
				imageview3.setImageResource(R.drawable.ic_person_grey);
				textview3.setTextColor(0xFF757575);
				imageview25.setImageResource(R.drawable.mshfa1);
				textview26.setTextColor(0xFF1FA397);
			}
		});
		
		// Eadat tab. It shows eadat and marks the second icon and label as active.
		linear5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				home.setVisibility(View.GONE);
				eadat.setVisibility(View.VISIBLE);
				usar.setVisibility(View.GONE);
				mashafa.setVisibility(View.GONE);
				imageview1.setImageResource(R.drawable.ic_home_grey);
				textview1.setTextColor(0xFF757575);
				imageview2.setImageResource(R.drawable.hhb);
				textview2.setTextColor(0xFF1FA397);
				imageview3.setImageResource(R.drawable.ic_person_grey);
				textview3.setTextColor(0xFF757575);
				imageview25.setImageResource(R.drawable.mashfa);
				textview26.setTextColor(0xFF757575);
			}
		});
		
		// Home tab. It restores the same state that initializeLogic sets at startup.
		linear6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				home.setVisibility(View.VISIBLE);
				eadat.setVisibility(View.GONE);
				usar.setVisibility(View.GONE);
				mashafa.setVisibility(View.GONE);
				imageview1.setImageResource(R.drawable.yyy);
				textview1.setTextColor(0xFF1FA397);
				imageview2.setImageResource(R.drawable.asf);
				textview2.setTextColor(0xFF757575);
				imageview3.setImageResource(R.drawable.ic_person_grey);
				textview3.setTextColor(0xFF757575);
				imageview25.setImageResource(R.drawable.mashfa);
				textview26.setTextColor(0xFF757575);
			}
		});
		
		_rah_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				// drop the first 19 characters and the last one to get the JSON array
				final String _response = _param2.substring(19, _param2.length() - 1);
				// The trimmed text must be a JSON array of objects. Gson parses untyped numbers as
				// Double, so a value such as 3 reads back through toString as "3.0". Assigning a
				// new list object means the edittext1 filter, which reads the field, sees the new
				// data on its next keystroke.
				listmap = new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
				// Hides linear36 once doctor data has arrived.
				linear36.setVisibility(View.GONE);
				gridview1.setAdapter(new Gridview1Adapter(listmap));
				// Unlike the rap listener, this keeps the order given by the server.
				gridview1.setNumColumns(2);
				
			}
			
			// On failure nothing changes: the previous list and adapter stay bound.
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				
			}
		};
		
		_rap_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2.substring(19, _param2.length() - 1);
				// save captures listmap1 as JSON just before the field is replaced by the new
				// response.
				save = new Gson().toJson(listmap1);
				listmap1 = new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
				// Reverses the parsed list so the last element sent appears first. For example,
				// [a, b, c] is shown as c, b, a. The search field filters this reversed list.
				Collections.reverse(listmap1);
				listview3.setAdapter(new Listview3Adapter(listmap1));
				((BaseAdapter)listview3.getAdapter()).notifyDataSetChanged();
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				
			}
		};
		
		fh_onCompleteListener = new OnCompleteListener<InstanceIdResult>() {
			@Override
			public void onComplete(Task<InstanceIdResult> task) {
				
			}
		};
		
		// Same pattern for the mashfa data. The body is trimmed the same way, parsed into
		// itemsList and shown in two columns.
		_mashfa_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				final String _response = _param2.substring(19, _param2.length() - 1);
				itemsList = new Gson().fromJson(_response, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
				gridview3.setAdapter(new Gridview3Adapter(itemsList));
				gridview3.setNumColumns(2);
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				
			}
		};
		
		auth_updateEmailListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				
			}
		};
		
		auth_updatePasswordListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				
			}
		};
		
		auth_emailVerificationSentListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				
			}
		};
		
		auth_deleteUserListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				
			}
		};
		
		auth_phoneAuthListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				
			}
		};
		
		auth_updateProfileListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				
			}
		};
		
		auth_googleSignInListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				
			}
		};
		
		_auth_create_user_listener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				
			}
		};
		
		_auth_sign_in_listener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				
			}
		};
		
		_auth_reset_password_listener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				
			}
		};
	}
	
	private void initializeLogic() {
		lengthint = 0;
		// At this point listmap1 is still the empty initial list, because the requests are sent
		// only later in onStart. The "contacts" key is therefore written as the JSON of an empty
		// list, "[]". commit() writes synchronously.
		sp.edit().putString("contacts", new Gson().toJson(listmap1)).commit();
		save = new Gson().toJson(listmap1);
		_removeScollBar(listview3);
		_removeScollBar(gridview1);
		_removeScollBar(gridview3);
		// Both lists are still empty here. The response listeners later replace them with new
		// objects, and only the rap listener reverses its own result.
		Collections.reverse(listmap);
		Collections.reverse(listmap1);
		listview3.setAdapter(new ArrayAdapter(getBaseContext(), android.R.layout.simple_list_item_1, list));
		// listview3 starts bound to the empty listmap1 and gets a new adapter when the rap
		// response arrives.
		listview3.setAdapter(new Listview3Adapter(listmap1));
		((BaseAdapter)listview3.getAdapter()).notifyDataSetChanged();
		// fensh1 starts hidden.
		fensh1.setVisibility(View.GONE);
		// An anonymous GradientDrawable subclass whose getIns sets the corner radius and colour in
		// one expression. The radius is in pixels. GradientDrawable limits the radius to half the
		// shorter side, so 360 gives fully rounded ends on these grey placeholder bars.
		linear47.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(360, 0xffeeeeee));
		linear51.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(360, 0xffeeeeee));
		linear59.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(360, 0xffeeeeee));
		linear64.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(360, 0xffeeeeee));
		// These radii (30, 5, 15) are raw pixels and are not scaled by density, unlike the radii
		// used by _df and _rf.
		linear92.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(30, 0xFFFFFFFF));
		linear19.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(5, 0xFFFFFFFF));
		linear97.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(15, 0xFFE0E0E0));
		linear100.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(15, 0xFFE0E0E0));
		linear103.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(15, 0xFFE0E0E0));
		linear106.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(15, 0xFFE0E0E0));
		linear109.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(15, 0xFFE0E0E0));
		// Tints the navigation bar with the accent colour used for active tabs.
		_ahmad("#FF1FA397");
		// With no signed-in user, LoginActivity is started but this activity is not finished. It
		// still goes through onStart and sends its three requests.
		if (FirebaseAuth.getInstance().getCurrentUser() == null) {
			i.setClass(getApplicationContext(), LoginActivity.class);
			startActivity(i);
		}
		else {
			textview9.setText(FirebaseAuth.getInstance().getCurrentUser().getEmail());
		}
		// Density is truncated to an int. At density 2.75 it becomes 2, so the elevation is 2 * 7
		// = 14 px instead of 19.25.
		GradientDrawable br = new GradientDrawable(); final int strokeWidth = (int) getApplicationContext().getResources().getDisplayMetrics().density; br.setColor(0xFFFFFFFF); linear2.setElevation(strokeWidth * 7); linear2.setBackground(br);
		// Starts on the home panel. mashafa's visibility is not set here, so it keeps whatever the
		// layout declares.
		home.setVisibility(View.VISIBLE);
		eadat.setVisibility(View.GONE);
		usar.setVisibility(View.GONE);
		imageview1.setImageResource(R.drawable.yyy);
		textview1.setTextColor(0xFF1FA397);
		// Removes the row dividers and makes the pressed-row highlight transparent.
		listview3.setDivider(null); listview3.setDividerHeight(0); listview3.setSelector(android.R.color.transparent);
		// _df styles linear13, and _rf styles linear91, linear93 and linear17.
		_df();
		_rf(linear17);
		// Each call loads the font again from assets. createFromAsset throws if fonts/sddj.ttf is
		// missing from the assets folder.
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
		textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
		textview3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
		textview5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
		edittext1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
		search.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
		textview6.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
		textview9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
		textview24.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
		edittext3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
		textview8.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
		textview7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
		textview25.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
		textview26.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
		textview16.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
		textview27.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
		textview28.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
		textview29.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
		textview30.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
		textview31.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
	}
	
	/**
	 * Replaces the default Back behaviour with a confirmation. super.onBackPressed() is not
	 * called, so Back alone never closes the screen.
	 */
	@Override
	public void onBackPressed() {
		d.setTitle("عذراً!!!!!!!!!");
		d.setIcon(R.drawable.dalil);
		d.setMessage("هل تريد الخروج من التطبيق");
		d.setPositiveButton("خروج", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				// finishAffinity closes this activity and every activity below it in the task that
				// shares its affinity.
				finishAffinity();
			}
		});
		d.setNegativeButton("ألغاء ", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				
			}
		});
		d.create().show();
	}
	/**
	 * Runs on every start, including each return to a visible state, so all three lists are
	 * fetched again each time. Each listener touches only its own list and views, so the order in
	 * which responses arrive does not matter.
	 */
	@Override
	public void onStart() {
		super.onStart();
		rah.startRequestNetwork("GET", "https://backend.example/Dctor/doctores.php", "a", _rah_request_listener);
		mashfa.startRequestNetwork("GET", "https://backend.example/Dctor/mashfa.php", "a", _mashfa_request_listener);
		rap.startRequestNetwork("GET", "https://backend.example/API/aeadat.php", "A", _rap_request_listener);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// new Timer() starts a background thread when the activity is created. cancel() stops that
		// thread when the activity is destroyed.
		_timer.cancel();
	}
	
	/**
	 * Binds each map in its list to a doktor1 cell. The list is kept by reference, not copied.
	 * getItemId is simply the position.
	 */
	public class Gridview1Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Gridview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			// Inflating with a null parent drops any layout params declared on the cell's root
			// element.
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			// A recycled view is reused, but its styling, text and click listeners are applied
			// again below. This prevents a reused cell from keeping the data or handlers of its
			// previous position.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.doktor1, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final CircleImageView circleimageview1 = _view.findViewById(R.id.circleimageview1);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			final LinearLayout linear2 = _view.findViewById(R.id.linear2);
			final Button button1 = _view.findViewById(R.id.button1);
			final TextView textview3 = _view.findViewById(R.id.textview3);
			GradientDrawable Drawable = new GradientDrawable();
			final int strokeWidth = (int) getApplicationContext().getResources().getDisplayMetrics().density;
			Drawable.setColor(0xFF1FA397);
			Drawable.setCornerRadius(6 * strokeWidth);
			button1.setElevation(strokeWidth * 5);
			// The ColorStateList has one empty state set, which matches every state, so the ripple
			// is always 0xFFE0E0E0. With a null mask, the ripple is clipped to the rounded content
			// drawable.
			button1.setBackground(new RippleDrawable(new ColorStateList(new int[][]{new int[]{}},new int[]{0xFFE0E0E0}),Drawable,null));
			button1.setClickable(true);
			// Background for linear2: a light green fill with a green stroke of 2 * density px and
			// corners of 8 * density px. At density 3, that is a 6 px stroke and 24 px corners.
			GradientDrawable br = new GradientDrawable(); final int strok = (int) getApplicationContext().getResources().getDisplayMetrics().density; br.setColor(0xFFEEFBF2); br.setCornerRadius(8 * strok); br.setStroke(2 * strok, 0xFF1EC760); linear2.setElevation(strok * 5); linear2.setBackground(br);
			GradientDrawable brr = new GradientDrawable(); final int stroke = (int) getApplicationContext().getResources().getDisplayMetrics().density; brr.setColor(0xFFFFFFFF); brr.setCornerRadius(8 * stroke); linear1.setElevation(stroke * 5); linear1.setBackground(brr);
			textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
			button1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
			textview3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
			// Every cell needs "name", "kbra" and "img" keys. A missing key makes toString throw
			// while the grid is being drawn.
			textview1.setText(_data.get(_position).get("name").toString());
			textview3.setText(_data.get(_position).get("kbra").toString());
			// Glide loads the image asynchronously. When a cell is recycled, into() replaces any
			// earlier request for the same ImageView.
			Glide.with(getApplicationContext()).load(Uri.parse(_data.get(_position).get("img").toString())).into(circleimageview1);
			
			// Opens GetActivity with seven keys. Two of them, "do" and "cam", are not read by the
			// other adapters, so all seven must be present in each doctor entry.
			button1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					l.setClass(getApplicationContext(), GetActivity.class);
					l.putExtra("name", _data.get(_position).get("name").toString());
					l.putExtra("kbra", _data.get(_position).get("kbra").toString());
					l.putExtra("do", _data.get(_position).get("do").toString());
					l.putExtra("img", _data.get(_position).get("img").toString());
					l.putExtra("map", _data.get(_position).get("map").toString());
					l.putExtra("cam", _data.get(_position).get("cam").toString());
					l.putExtra("ta", _data.get(_position).get("ta").toString());
					l.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(l);
					finish();
				}
			});
			
			// Only "img" is set as an extra here. Any other extras left on the shared l by an
			// earlier click are also delivered to ImagActivity.
			circleimageview1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					l.setClass(getApplicationContext(), ImagActivity.class);
					l.putExtra("img", _data.get(_position).get("img").toString());
					l.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(l);
					finish();
				}
			});
			
			return _view;
		}
	}
	
	/**
	 * Binds each map to a mashfa cell with a badge driven by "kb". Like the other adapters, it
	 * reapplies all styling on every bind, including for recycled views.
	 */
	public class Gridview3Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Gridview3Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.mashfa, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final CircleImageView circleimageview1 = _view.findViewById(R.id.circleimageview1);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			final LinearLayout linear3 = _view.findViewById(R.id.linear3);
			final Button button1 = _view.findViewById(R.id.button1);
			final TextView textview4 = _view.findViewById(R.id.textview4);
			GradientDrawable Drawable = new GradientDrawable();
			final int strokeWidth = (int) getApplicationContext().getResources().getDisplayMetrics().density;
			Drawable.setColor(0xFF1FA397);
			Drawable.setCornerRadius(6 * strokeWidth);
			button1.setElevation(strokeWidth * 5);
			button1.setBackground(new RippleDrawable(new ColorStateList(new int[][]{new int[]{}},new int[]{0xFFE0E0E0}),Drawable,null));
			button1.setClickable(true);
			GradientDrawable brrr = new GradientDrawable(); final int strokee = (int) getApplicationContext().getResources().getDisplayMetrics().density; brrr.setColor(0xFFFFFFFF); brrr.setCornerRadius(8 * strokee); linear1.setElevation(strokee * 5); linear1.setBackground(brrr);
			textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
			button1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
			textview4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
			textview1.setText(_data.get(_position).get("name").toString());
			Glide.with(getApplicationContext()).load(Uri.parse(_data.get(_position).get("img").toString())).into(circleimageview1);
			// Tests the string form of "kb". Both a JSON boolean true and the string "true" pass.
			// Anything else, such as "1" or "True", takes the red branch.
			if (_data.get(_position).get("kb").toString().equals("true")) {
				GradientDrawable br = new GradientDrawable(); final int strok = (int) getApplicationContext().getResources().getDisplayMetrics().density; br.setColor(0xFFEEFBF2); br.setCornerRadius(8 * strok); br.setStroke(2 * strok, 0xFF1EC760); linear3.setElevation(strok * 5); linear3.setBackground(br);
				textview4.setTextColor(0xFF1EC760);
				textview4.setText("مجانية");
			}
			else {
				// The red badge uses 4 * density corners, while the green badge uses 8 * density.
				GradientDrawable br = new GradientDrawable(); final int strok = (int) getApplicationContext().getResources().getDisplayMetrics().density; br.setColor(0xFFF6BEBB); br.setCornerRadius(4 * strok); br.setStroke(2 * strok, 0xFFF44336); linear3.setElevation(strok * 5); linear3.setBackground(br);
				textview4.setTextColor(0xFFF44336);
				textview4.setText("مدفوعة");
			}
			circleimageview1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					l.setClass(getApplicationContext(), ImagActivity.class);
					l.putExtra("img", _data.get(_position).get("img").toString());
					l.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(l);
					finish();
				}
			});
			
			// Opens Mashfa1Activity with seven keys, all of which must be present in the entry.
			button1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					l.setClass(getApplicationContext(), Mashfa1Activity.class);
					l.putExtra("name", _data.get(_position).get("name").toString());
					l.putExtra("kbra", _data.get(_position).get("kbra").toString());
					l.putExtra("nambar", _data.get(_position).get("nambar").toString());
					l.putExtra("img", _data.get(_position).get("img").toString());
					l.putExtra("map", _data.get(_position).get("map").toString());
					l.putExtra("ta", _data.get(_position).get("ta").toString());
					l.putExtra("daoam", _data.get(_position).get("daoam").toString());
					l.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(l);
					finish();
				}
			});
			
			return _view;
		}
	}
	
	/**
	 * Binds each map to an ieada row. The row shows availability from "daoam" and has a
	 * collapsible panel ekfa.
	 */
	public class Listview3Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview3Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.ieada, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final TextView textview9 = _view.findViewById(R.id.textview9);
			final LinearLayout linear2 = _view.findViewById(R.id.linear2);
			final LinearLayout linear6 = _view.findViewById(R.id.linear6);
			final LinearLayout linear7 = _view.findViewById(R.id.linear7);
			final LinearLayout linear8 = _view.findViewById(R.id.linear8);
			final LinearLayout ekfa = _view.findViewById(R.id.ekfa);
			final LinearLayout linear3 = _view.findViewById(R.id.linear3);
			final LinearLayout linear4 = _view.findViewById(R.id.linear4);
			final LinearLayout linear5 = _view.findViewById(R.id.linear5);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			final LinearLayout linear16 = _view.findViewById(R.id.linear16);
			final TextView textview2 = _view.findViewById(R.id.textview2);
			final TextView textview3 = _view.findViewById(R.id.textview3);
			final CircleImageView circleimageview1 = _view.findViewById(R.id.circleimageview1);
			final TextView textview4 = _view.findViewById(R.id.textview4);
			final ImageView imageview1 = _view.findViewById(R.id.imageview1);
			final LinearLayout linear11 = _view.findViewById(R.id.linear11);
			final LinearLayout linear12 = _view.findViewById(R.id.linear12);
			final LinearLayout linear13 = _view.findViewById(R.id.linear13);
			final TextView textview5 = _view.findViewById(R.id.textview5);
			final ImageView imageview2 = _view.findViewById(R.id.imageview2);
			final TextView doaman = _view.findViewById(R.id.textview10);
			final ImageView imageview3 = _view.findViewById(R.id.imageview3);
			final LinearLayout linear14 = _view.findViewById(R.id.linear14);
			final TextView ettl = _view.findViewById(R.id.textview7);
			final ImageView imageview4 = _view.findViewById(R.id.imageview4);
			final LinearLayout linear15 = _view.findViewById(R.id.linear15);
			final TextView text = _view.findViewById(R.id.textview8);
			final TextView textview6 = _view.findViewById(R.id.textview6);
			// Only a value whose string form is "true" shows the green status. Anything else,
			// including a missing value rendered as text, takes the red branch. A missing key
			// throws instead.
			if (_data.get(_position).get("daoam").toString().equals("true")) {
				doaman.setTextColor(0xFF1EC760);
				doaman.setText("موجود");
			}
			else {
				doaman.setTextColor(0xFFF44336);
				doaman.setText("غير موجود");
			}
			// White rounded card with corners of 5 * density px and an elevation of 3 * density
			// px.
			GradientDrawable br = new GradientDrawable(); final int strok = (int) getApplicationContext().getResources().getDisplayMetrics().density; br.setColor(0xFFFFFFFF); br.setCornerRadius(5 * strok); linear1.setElevation(strok * 3); linear1.setBackground(br);
			textview1.setText(_data.get(_position).get("mad").toString());
			Glide.with(getApplicationContext()).load(Uri.parse(_data.get(_position).get("img").toString())).into(circleimageview1);
			textview2.setText(_data.get(_position).get("name").toString());
			textview3.setText(_data.get(_position).get("ta").toString());
			textview4.setText(_data.get(_position).get("map").toString());
			textview6.setText(_data.get(_position).get("nambar").toString());
			textview9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
			textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
			textview2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
			textview3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
			textview4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
			textview5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
			ettl.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
			text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
			textview6.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
			doaman.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sddj.ttf"), Typeface.NORMAL);
			// ekfa is reset to hidden on every bind, so a recycled row never shows another row's
			// expanded panel. Tapping linear13 opens it and tapping text closes it.
			ekfa.setVisibility(View.GONE);
			text.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					ekfa.setVisibility(View.GONE);
				}
			});
			
			linear13.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					ekfa.setVisibility(View.VISIBLE);
				}
			});
			
			textview6.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					l.setAction(Intent.ACTION_VIEW);
					// The stored "nambar" is appended as-is after a fixed prefix that already ends
					// in "+". The number must therefore already include its country code, with no
					// plus sign and no spaces.
					l.setData(Uri.parse("https://wa.me/+".concat(_data.get(_position).get("nambar").toString())));
					startActivity(l);
				}
			});
			
			circleimageview1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					l.setClass(getApplicationContext(), ImagActivity.class);
					l.putExtra("img", _data.get(_position).get("img").toString());
					l.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(l);
					finish();
				}
			});
			
			// Opens DaoamActivity with 22 keys: "name", seven keys from Alh to Sab plus each of
			// them with a "1" suffix, and the seven English weekday names. Every one of them must
			// be present in the row's map.
			linear11.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					l.setClass(getApplicationContext(), DaoamActivity.class);
					l.putExtra("name", _data.get(_position).get("name").toString());
					l.putExtra("Alh", _data.get(_position).get("Alh").toString());
					l.putExtra("Alh1", _data.get(_position).get("Alh1").toString());
					l.putExtra("Als", _data.get(_position).get("Als").toString());
					l.putExtra("Als1", _data.get(_position).get("Als1").toString());
					l.putExtra("Sal", _data.get(_position).get("Sal").toString());
					l.putExtra("Sal1", _data.get(_position).get("Sal1").toString());
					l.putExtra("Arb", _data.get(_position).get("Arb").toString());
					l.putExtra("Arb1", _data.get(_position).get("Arb1").toString());
					l.putExtra("Kam", _data.get(_position).get("Kam").toString());
					l.putExtra("Kam1", _data.get(_position).get("Kam1").toString());
					l.putExtra("Gam", _data.get(_position).get("Gam").toString());
					l.putExtra("Gam1", _data.get(_position).get("Gam1").toString());
					l.putExtra("Sab", _data.get(_position).get("Sab").toString());
					l.putExtra("Sab1", _data.get(_position).get("Sab1").toString());
					l.putExtra("Sunday", _data.get(_position).get("Sunday").toString());
					l.putExtra("Monday", _data.get(_position).get("Monday").toString());
					l.putExtra("Tuesday", _data.get(_position).get("Tuesday").toString());
					l.putExtra("Wednesday", _data.get(_position).get("Wednesday").toString());
					l.putExtra("Thursday", _data.get(_position).get("Thursday").toString());
					l.putExtra("Friday", _data.get(_position).get("Friday").toString());
					l.putExtra("Saturday", _data.get(_position).get("Saturday").toString());
					l.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(l);
					finish();
				}
			});
			
			return _view;
		}
	}
	
	/**
	 * Styles linear13 with the accent fill, a white stroke, and corners and elevation scaled by
	 * the truncated density. At density 3: corners 33 px, stroke 6 px, elevation 21 px.
	 */
	public void _df() {
		GradientDrawable df = new GradientDrawable(); final int strokeWidth = (int) getApplicationContext().getResources().getDisplayMetrics().density; df.setColor(0xFF1FA397); df.setCornerRadius(11 * strokeWidth); df.setStroke(2 * strokeWidth, 0xFFFFFFFF); linear13.setElevation(strokeWidth * 7); linear13.setBackground(df);
	}
	
	
	/**
	 * Applies the same rounded accent style to linear91 and linear17, and gives linear93 a white
	 * fill with an accent-coloured stroke and no elevation change. The views styled are taken from
	 * the fields.
	 */
	public void _rf(final View _view) {
		GradientDrawable rrrr = new GradientDrawable(); final int stroke = (int) getApplicationContext().getResources().getDisplayMetrics().density; rrrr.setColor(0xFF1FA397); rrrr.setCornerRadius(11 * stroke); rrrr.setStroke(2 * stroke, 0xFFFFFFFF); linear91.setElevation(stroke * 7); linear91.setBackground(rrrr);
		GradientDrawable br = new GradientDrawable(); final int strok = (int) getApplicationContext().getResources().getDisplayMetrics().density; br.setColor(0xFFFFFFFF); br.setCornerRadius(7 * strok); br.setStroke(2 * strok, 0xFF1FA397); linear93.setBackground(br);
		GradientDrawable Drawable = new GradientDrawable();
		final int strokeWidth = (int) getApplicationContext().getResources().getDisplayMetrics().density;
		Drawable.setColor(0xFF1FA397);
		Drawable.setCornerRadius(11 * strokeWidth);
		Drawable.setStroke(2 * strokeWidth, 0xFFFFFFFF);
		linear17.setElevation(strokeWidth * 7);
		linear17.setBackground(Drawable);
	}
	
	
	public void _ahmad(final String _c) {
		// The check is strictly greater than 21, so it applies from API 22 upward.
		// Color.parseColor expects forms such as #RRGGBB or #AARRGGBB and throws
		// IllegalArgumentException on anything else.
		if (Build.VERSION.SDK_INT>21) {
			Window w = getWindow();
			w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			w.setNavigationBarColor(Color.parseColor(_c));
		}
	}
	
	
	/**
	 * The view must be a LinearLayout or the cast throws ClassCastException. The duration is in
	 * milliseconds and its fractional part is dropped.
	 */
	public void _TransitionManager(final View _view, final double _duration) {
		LinearLayout viewgroup = (LinearLayout) _view;
		AutoTransition autoTransition = new AutoTransition();
		
		autoTransition.setDuration((long)_duration);
		TransitionManager.beginDelayedTransition(viewgroup, autoTransition);
	}
	
	
	/**
	 * Walks listmap1 from index 0 upward using the shared n1. It adds the original map objects,
	 * not copies. Only the stored value is lowercased and the query is used as given, so "al"
	 * matches "Ali" but "Al" does not. Any entry missing _keyItem makes toString throw.
	 */
	public void _searchInListmap(final String _Query, final ArrayList<HashMap<String, Object>> _StoreListMap, final String _keyItem) {
		_StoreListMap.clear();
		n1 = 0;
		for(int _repeat10 = 0; _repeat10 < listmap1.size(); _repeat10++) {
			if (listmap1.get((int)n1).get(_keyItem).toString().toLowerCase().contains(_Query)) {
				cacheMap = listmap1.get((int)n1);
				_StoreListMap.add(cacheMap);
			}
			n1++;
		}
	}
	
	
	public void _endTimer(final TimerTask _timer) {
		// Any exception thrown by cancel, including a NullPointerException for a null task, is
		// swallowed.
		try {
			_timer.cancel();
		}catch(Exception e) {}
	}
	
	
	public void _Round(final View _view, final double _radius) {
		GradientDrawable gd = new GradientDrawable();
		// The view's current background must be a ColorDrawable. Any other drawable throws
		// ClassCastException, and a view with no background throws NullPointerException. The
		// radius is in pixels.
		gd.setColor(((ColorDrawable)_view.getBackground()).getColor());
		gd.setCornerRadius((int)_radius);
		_view.setBackground(gd);
	}
	
	
	public void _removeScollBar(final View _view) {
		_view.setVerticalScrollBarEnabled(false);
		_view.setHorizontalScrollBarEnabled(false);
	}
	
	
	public void _explanation(final String _msg) {
		
	}
	
	
	public void _daoam() {
	}
	
	
	/**
	 * Case-insensitive substring match on _key, walking _arryMap from its last index to its first.
	 * _searchMap is cleared first, and each match is a copy of the whole entry. Empty text shows the
	 * whole _arryMap.
	 */
	public void _listviewSearch(final ListView _list, final String _key, final ArrayList<HashMap<String, Object>> _arryMap, final ArrayList<HashMap<String, Object>> _searchMap, final TextView _edit) {
		if (_edit.getText().toString().length() > 0) {
			// Example: _arryMap is [A "Omar", B "Amal", C "Samir"] and the text is "am". The
			// cursor visits C ("samir" contains "am"), then B ("amal" matches), then A ("omar"
			// does not). The result is [C, B].
			intpos = _arryMap.size() - 1;
			_searchMap.clear();
			for(int _repeat25 = 0; _repeat25 < _arryMap.size(); _repeat25++) {
				if (!_arryMap.get((int)intpos).containsKey(_key)) {
					
				}
				else {
					if (_arryMap.get((int)intpos).get(_key).toString().toLowerCase().contains(_edit.getText().toString().toLowerCase())) {
						HashMap<String, Object> _item = new HashMap<>(_arryMap.get((int)intpos));
						// Replaces the value with its string form in the copy. A Double 5.0
						// becomes "5.0", while the source entry is left unchanged.
						_item.put(_key, _arryMap.get((int)intpos).get(_key).toString());
						_searchMap.add(_item);
					}
				}
				intpos--;
			}
			listview3.setAdapter(new Listview3Adapter(_searchMap));
		}
		else {
			// Empty text rebinds the full list in its current order.
			listview3.setAdapter(new Listview3Adapter(_arryMap));
		}
	}
	
}
