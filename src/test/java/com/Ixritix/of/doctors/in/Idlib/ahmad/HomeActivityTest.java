/*
 * Builds a signed-in HomeActivity against the backend process and its sample records. It checks
 * the four sections and the tab bar, the three lists and their searches, and the screens and links
 * they open. One backend serves the whole class, and each test gets a fresh HomeActivity only
 * after every list reaches its sample size. Helpers build rows through the adapters, collect
 * visible texts, and follow an opened screen through to its back press.
 */
package com.Ixritix.of.doctors.in.Idlib.ahmad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What HomeActivity does, with a signed-in user and the backend stand-in's sample records. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	
	/**
	 * Opaque ARGB values: TEAL is the selected tab label and GREY the other labels; GREEN and RED
	 * are the two badge colors.
	 */
	static final int TEAL = 0xFF1FA397, GREY = 0xFF757575, GREEN = 0xFF1EC760, RED = 0xFFF44336;
	
	private static Process backend;
	private HomeActivity home;
	
	@BeforeClass
	public static void startBackend() throws Exception {
		// Started once for the class, so every test sees the same records.
		backend = BackendProcess.start("stubs/backend/records");
	}
	
	@AfterClass
	public static void stopBackend() throws InterruptedException {
		backend.destroy();
		// waitFor makes sure the process has ended before another class runs, so a class that
		// expects no backend finds none.
		backend.waitFor();
	}
	
	@Before
	public void start() throws Exception {
		// The user is signed in before HomeActivity is built; a signed-out HomeActivity opens
		// LoginActivity instead, as WithoutBackendTest shows.
		FirebaseAuth.getInstance().signInWithEmailAndPassword("user@example.com", "secret");
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// Every test starts from the full sample data: 3 doctors, 2 hospitals and 2 clinics.
		BackendProcess.await(() -> list(R.id.gridview1).getCount() == 3 && list(R.id.gridview3).getCount() == 2 && list(R.id.listview3).getCount() == 2);
	}
	
	@Test
	public void startsOnTheHomeSection() {
		assertSection(R.id.home);
		assertTab(R.id.imageview1, R.drawable.yyy, R.id.textview1);
	}
	
	@Test
	public void eachTabShowsOnlyItsSection() {
		// Each row holds the tab to click, the section it should show, its icon view, the expected
		// icon drawable and its label. The hospitals tab alternates with the others, so each
		// switch leaves it and comes back, and the run ends on home.
		int[][] tabs = {{R.id.linear94, R.id.mashafa, R.id.imageview25, R.drawable.mshfa1, R.id.textview26},
				{R.id.linear4, R.id.usar, R.id.imageview3, R.drawable.profail, R.id.textview3},
				{R.id.linear94, R.id.mashafa, R.id.imageview25, R.drawable.mshfa1, R.id.textview26},
				{R.id.linear5, R.id.eadat, R.id.imageview2, R.drawable.hhb, R.id.textview2},
				{R.id.linear94, R.id.mashafa, R.id.imageview25, R.drawable.mshfa1, R.id.textview26},
				{R.id.linear6, R.id.home, R.id.imageview1, R.drawable.yyy, R.id.textview1}};
		for (int[] tab : tabs) {
			// Looked up inside bar() because list cells reuse the same ids.
			bar().findViewById(tab[0]).performClick();
			assertSection(tab[1]);
			assertTab(tab[2], tab[3], tab[4]);
		}
	}
	
	@Test
	public void doctorsFillTheGridAndHideThePlaceholders() {
		// The linear36 placeholder hides once doctors arrive; WithoutBackendTest checks that it
		// stays visible when none come.
		assertEquals(View.GONE, home.findViewById(R.id.linear36).getVisibility());
		// The first cell shows exactly these three visible texts, in layout order.
		assertEquals(Arrays.asList("د. أحمد الخطيب", "طب الأطفال", "التفاصيل"), texts(cell(R.id.gridview1, 0)));
	}
	
	@Test
	public void hospitalsShowAFreeOrAPaidBadge() {
		// Both badges are textview4 of their cell: the first sample hospital is free and the
		// second is paid.
		TextView free = cell(R.id.gridview3, 0).findViewById(R.id.textview4);
		TextView paid = cell(R.id.gridview3, 1).findViewById(R.id.textview4);
		assertEquals("مجانية", free.getText().toString());
		assertEquals(GREEN, free.getCurrentTextColor());
		assertEquals("مدفوعة", paid.getText().toString());
		assertEquals(RED, paid.getCurrentTextColor());
	}
	
	@Test
	public void clinicsListTheLastRecordFirstAndUnfold() {
		// Position 0 holds the last sample record, so the rows come in reverse record order.
		View last = cell(R.id.listview3, 0);
		assertTrue(texts(last).containsAll(Arrays.asList("عيادة الأمل", "د. ليلى عمر", "عيادة جلدية", "أريحا - السوق", "963900000202")));
		assertStatus(last, "غير موجود", RED);
		View first = cell(R.id.listview3, 1);
		assertStatus(first, "موجود", GREEN);
		// ekfa starts folded. linear13 unfolds it and textview8 folds it again, all on one row
		// view kept in a variable.
		View ekfa = first.findViewById(R.id.ekfa);
		assertEquals(View.GONE, ekfa.getVisibility());
		first.findViewById(R.id.linear13).performClick();
		assertEquals(View.VISIBLE, ekfa.getVisibility());
		first.findViewById(R.id.textview8).performClick();
		assertEquals(View.GONE, ekfa.getVisibility());
	}
	
	@Test
	public void doctorsSearchShowsAndOpensTheDoctorFound() {
		// The query leaves 1 of 3 doctors; that doctor's button then opens GetActivity, which must
		// show all six values.
		search(R.id.edittext1, "سارة", R.id.gridview1, 3);
		assertEquals("أمراض القلب", text(cell(R.id.gridview1, 0), R.id.textview3));
		cell(R.id.gridview1, 0).findViewById(R.id.button1).performClick();
		assertOpened(GetActivity.class, "name", "د. سارة العلي", "kbra", "أمراض القلب", "do", "10:00 - 16:00",
				"map", "إدلب - دوار المحراب", "cam", "7000", "ta", "الأحد - الخميس");
	}
	
	@Test
	public void hospitalsSearchShowsAndOpensTheHospitalFound() {
		search(R.id.edittext3, "الرحمة", R.id.gridview3, 2);
		assertEquals("مدفوعة", text(cell(R.id.gridview3, 0), R.id.textview4));
		cell(R.id.gridview3, 0).findViewById(R.id.button1).performClick();
		assertOpened(Mashfa1Activity.class, "name", "مشفى الرحمة", "kbra", "نسائية وتوليد", "nambar", "963900000102",
				"map", "الدانا - الساحة", "ta", "عيادات خارجية", "daoam", "غير موجود");
	}
	
	@Test
	public void clinicsSearchShowsAndOpensTheClinicFound() {
		search(R.id.search, "النور", R.id.listview3, 2);
		assertEquals("عيادة النور", text(cell(R.id.listview3, 0), R.id.textview2));
		// Clinics open through the list's item click rather than a button in the row.
		list(R.id.listview3).performItemClick(cell(R.id.listview3, 0), 0, 0);
		assertOpened(GetappActivity.class, "name", "عيادة النور", "kbra", "أمراض العين", "nambar", "963900000201",
				"map", "إدلب - شارع الجامعة", "mad", "د. خالد يوسف", "ta", "عيادة عينية", "kb", "مجانية", "daoam", "موجود");
	}
	
	@Test
	public void pictureOpensImagActivity() {
		// The picture in a hospital row opens ImagActivity with the hospital's picture address as
		// img.
		cell(R.id.gridview3, 0).findViewById(R.id.circleimageview1).performClick();
		Intent intent = assertOpened(ImagActivity.class);
		assertEquals("https://backend.example/pictures/hospital.png", intent.getStringExtra("img"));
	}
	
	@Test
	public void clinicHoursOpenDaoamActivity() {
		// linear11 in a clinic row opens its hours. The values checked are composed day lines, and
		// the Friday one shows how a closed day reads.
		cell(R.id.listview3, 1).findViewById(R.id.linear11).performClick();
		assertOpened(DaoamActivity.class, "name", "عيادة النور", "Sunday", "الأحد: 9:00 - 13:00", "Friday", "الجمعة: مغلق - مغلق",
				"Saturday", "السبت: 9:00 - 13:00");
	}
	
	@Test
	public void whatsAppLinks() {
		// Both are view intents: one uses the clinic row's number, the other the fixed number
		// behind linear93.
		cell(R.id.listview3, 0).findViewById(R.id.textview6).performClick();
		assertLink("https://wa.me/+963900000202");
		home.findViewById(R.id.linear93).performClick();
		assertLink("https://wa.me/+10000000000");
	}
	
	@Test
	public void profileShowsTheUserAndItsMenuOpensFourScreens() {
		// textview9 in the profile shows the signed-in e-mail.
		assertEquals("user@example.com", text(home.getWindow().getDecorView(), R.id.textview9));
		// Pairs of a menu row and its label; each opened screen must show that label among its
		// texts.
		int[][] items = {{R.id.linear96, R.id.textview27}, {R.id.linear99, R.id.textview28}, {R.id.linear102, R.id.textview29}, {R.id.linear105, R.id.textview30}};
		List<Class<? extends Activity>> screens = Arrays.asList(TasgelActivity.class, AppActivity.class, ModzActivity.class, MonawebActivity.class);
		for (int n = 0; n < items.length; n++) {
			home.findViewById(items[n][0]).performClick();
			// getNextStartedActivity consumes the intent, so each pass reads only the screen its
			// own click opened.
			Intent intent = shadowOf(home).getNextStartedActivity();
			assertEquals(screens.get(n).getName(), intent.getComponent().getClassName());
			assertTrue(texts(shown(screens.get(n), intent)).contains(text(home.getWindow().getDecorView(), items[n][1])));
		}
		// Unlike the screens checked by assertOpened, these open above HomeActivity, which stays.
		assertFalse(home.isFinishing());
	}
	
	@Test
	public void logoutAsksThenSignsOutAndOpensLogin() {
		// imageview13 and linear108 both open the same confirmation; cancelling it keeps the user
		// and starts nothing.
		home.findViewById(R.id.imageview13).performClick();
		dialogButton(AlertDialog.BUTTON_NEGATIVE);
		assertNull(shadowOf(home).getNextStartedActivity());
		assertTrue(FirebaseAuth.getInstance().getCurrentUser() != null);
		home.findViewById(R.id.linear108).performClick();
		dialogButton(AlertDialog.BUTTON_POSITIVE);
		assertNull(FirebaseAuth.getInstance().getCurrentUser());
		assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
	
	@Test
	public void backAsksThenClosesTheApp() {
		// Back first asks; only the positive button finishes HomeActivity.
		home.onBackPressed();
		dialogButton(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(home.isFinishing());
		home.onBackPressed();
		dialogButton(AlertDialog.BUTTON_POSITIVE);
		assertTrue(home.isFinishing());
	}
	
	private AdapterView<?> list(int id) {
		return home.findViewById(id);
	}
	
	private View cell(int list, int position) {
		// getView with a null convertView inflates a fresh row on every call. Two calls for one
		// position therefore give two separate views, and a test must keep the one it clicks and
		// checks.
		return list(list).getAdapter().getView(position, null, (ViewGroup) list(list));
	}
	
	/**
	 * Typing the query must leave exactly one row, and clearing it must bring back all of them.
	 * The query is typed again so the caller works on that one row. Counts are read right after
	 * setText with no idle, so filtering must happen at once.
	 */
	private void search(int field, String query, int list, int all) {
		((EditText) home.findViewById(field)).setText(query);
		assertEquals(1, list(list).getCount());
		((EditText) home.findViewById(field)).setText("");
		assertEquals(all, list(list).getCount());
		((EditText) home.findViewById(field)).setText(query);
	}
	
	private void assertSection(int shown) {
		for (int section : new int[] {R.id.home, R.id.eadat, R.id.usar, R.id.mashafa}) {
			// Exactly the given section is VISIBLE and the other three are GONE, not INVISIBLE.
			assertEquals(section == shown ? View.VISIBLE : View.GONE, home.findViewById(section).getVisibility());
		}
	}
	
	private void assertTab(int icon, int drawable, int label) {
		// getCreatedFromResId gives the resource the drawable was loaded from, so icons are
		// compared by id, not by pixels.
		assertEquals(drawable, shadowOf(((ImageView) bar().findViewById(icon)).getDrawable()).getCreatedFromResId());
		for (int other : new int[] {R.id.textview1, R.id.textview2, R.id.textview3, R.id.textview26}) {
			assertEquals(other == label ? TEAL : GREY, ((TextView) bar().findViewById(other)).getCurrentTextColor());
		}
	}
	
	/** The bottom bar: the cells of the lists above it hold ids of the same names. */
	private View bar() {
		// The bar is the second child of linear3's parent; moving it in the layout breaks every
		// tab check.
		return ((ViewGroup) home.findViewById(R.id.linear3).getParent()).getChildAt(1);
	}
	
	private void assertStatus(View row, String text, int color) {
		assertEquals(text, text(row, R.id.textview10));
		assertEquals(color, ((TextView) row.findViewById(R.id.textview10)).getCurrentTextColor());
	}
	
	/**
	 * The screen opened, with the values handed to it, and HomeActivity closed; that screen shows them,
	 * and back from it opens a new HomeActivity.
	 */
	private Intent assertOpened(Class<? extends Activity> screen, String... extras) {
		// Consumes the intent that the click started.
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		assertTrue(home.isFinishing());
		Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
		List<String> texts = texts(opened.getWindow().getDecorView());
		// Extras alternate key and value, and only values are checked, so "name", X passes when X
		// is a visible text of the opened screen.
		for (int n = 0; n < extras.length; n += 2) {
			assertTrue(extras[n + 1], texts.contains(extras[n + 1]));
		}
		opened.onBackPressed();
		// home has finished, so back from the opened screen must start HomeActivity again.
		assertEquals(HomeActivity.class.getName(), shadowOf(opened).getNextStartedActivity().getComponent().getClassName());
		return intent;
	}
	
	private void assertLink(String uri) {
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(uri, intent.getDataString());
	}
	
	private static View shown(Class<? extends Activity> screen, Intent intent) {
		// A new instance of the screen, built from the intent HomeActivity started.
		return Robolectric.buildActivity(screen, intent).setup().get().getWindow().getDecorView();
	}
	
	private static void dialogButton(int which) {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(which).performClick();
		// Idling runs what the button's handler queued, such as finishing or starting a screen.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}
	
	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
	
	static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		// Only the view's own visibility is checked, so a visible TextView inside a GONE group is
		// still listed, unlike print in Start.
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		for (int n = 0; view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) {
			texts.addAll(texts(((ViewGroup) view).getChildAt(n)));
		}
		return texts;
	}
}
