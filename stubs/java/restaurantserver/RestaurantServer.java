/*
 * Stand-in for the restaurant server and the IP-location service (api.hostip.info), which can't be
 * had here. It answers every call the app makes (../shared/backend.md) from one data file: restaurants,
 * menus, table logins, ratings and the location it reports. Orders and ratings it receives are kept
 * while it runs. Plain http on port 80, https on 443 (its key is the PKCS12 file named by
 * -Djavax.net.ssl.trustStore, which the app's JVM also trusts). Any other path serves a file from
 * the data file's folder, else 404.
 *
 * Run: java -cp ... restaurantserver.RestaurantServer [data file]   (root: ports 80 and 443)
 */
package restaurantserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class RestaurantServer implements HttpHandler {
	/** The data file's shape (JSON). */
	public static class Data {
		public Location location;
		public List<Restaurant> restaurants = new ArrayList<Restaurant>();
	}

	public static class Location {
		public Double lat, lng;
	}

	public static class Restaurant {
		public int id, half_price, review, message_type;
		public double lat, lon;
		public String name, main_lang, main_curr, style, round_prices, type, logo, city, street, www,
				message_text, phone_reservation, phone2_order, phone_2, phone_3, phone_4, email, email_2, email_3;
		public Map<String, String> currencies = new LinkedHashMap<String, String>();
		public List<Table> tables = new ArrayList<Table>();
		public List<Category> categories = new ArrayList<Category>();
		public List<Rating> ratings = new ArrayList<Rating>();
		/** Orders by table id, and the phone orders. */
		public transient Map<Integer, List<Map<String, String>>> orders;
		public transient List<Map<String, String>> phoneOrders;
	}

	public static class Table {
		public int id;
		public String login, password;
	}

	public static class Category {
		public int id, is_side, implicit_order, order, hidden;
		public String img, moddate;
		public Map<String, String> names = new LinkedHashMap<String, String>();
		public List<Food> foods = new ArrayList<Food>();
	}

	public static class Food {
		public int id, add_side, half_portion, order, like;
		public String img, moddate, price;
		public Map<String, String> names = new LinkedHashMap<String, String>(), descriptions = new LinkedHashMap<String, String>(),
				notes = new LinkedHashMap<String, String>();
	}

	public static class Rating {
		public int rate_food, rate_service, rate_interior;
		public String date, comment;
	}

	private final File dataFile;
	private Data data;
	private HttpServer http;
	private HttpsServer https;

	public RestaurantServer(File dataFile) throws IOException {
		this.dataFile = dataFile;
		reset();
	}

	/** Reloads the data file, forgetting the orders and ratings received. */
	public synchronized void reset() throws IOException {
		InputStreamReader in = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8);
		try {
			data = new Gson().fromJson(in, Data.class);
		} finally {
			in.close();
		}
		for (Restaurant r : data.restaurants) {
			r.orders = new HashMap<Integer, List<Map<String, String>>>();
			r.phoneOrders = new ArrayList<Map<String, String>>();
		}
	}

	public synchronized Data data() {
		return data;
	}

	public void start(int httpPort, int httpsPort) throws Exception {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
		http.createContext("/", this);
		http.start();
		String keyStore = System.getProperty("javax.net.ssl.trustStore");
		if (keyStore != null) {
			char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
			KeyStore ks = KeyStore.getInstance("PKCS12");
			InputStream in = new FileInputStream(keyStore);
			try {
				ks.load(in, pass);
			} finally {
				in.close();
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, pass);
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), null, null);
			https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 0);
			https.setHttpsConfigurator(new HttpsConfigurator(ssl));
			https.createContext("/", this);
			https.start();
		}
	}

	public void stop() {
		if (http != null)
			http.stop(0);
		if (https != null)
			https.stop(0);
	}

	public static void main(String[] args) throws Exception {
		new RestaurantServer(new File(args.length > 0 ? args[0] : "stubs/data/restaurants.json")).start(80, 443);
		System.out.println("restaurant server stand-in answering on ports 80 and 443");
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		try {
			URI uri = ex.getRequestURI();
			Map<String, String> p = form(uri.getRawQuery());
			if ("POST".equals(ex.getRequestMethod()))
				p.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
			String path = uri.getPath();
			String answer;
			synchronized (this) {
				answer = answer(path, p);
			}
			if (answer != null)
				send(ex, 200, answer.getBytes(StandardCharsets.UTF_8));
			else
				serveFile(ex, path);
		} finally {
			ex.close();
		}
	}

	private String answer(String path, Map<String, String> p) {
		if (path.equals("/get_json.php"))
			return "{\"lat\":" + (data.location == null ? null : data.location.lat) + ",\"lng\":"
					+ (data.location == null ? null : data.location.lng) + "}";
		if (path.equals("/xml_restaurants.asp"))
			return restaurants(number(p.get("lat")), number(p.get("lon")));
		if (!path.endsWith(".asp"))
			return null;
		Restaurant r = restaurant(p.get("restaurant_id"));
		if (r == null)
			return error(1);
		if (path.equals("/xml_menu.asp"))
			return menu(r);
		if (path.equals("/xml_rating.asp"))
			return rating(r);
		if (path.equals("/autorize.asp")) {
			Table t = null;
			for (Table x : r.tables)
				if (x.login.equals(p.get("phone")))
					t = x;
			if (t == null)
				return error(2);
			return t.password.equals(p.get("password")) ? success("" + t.id) : error(3);
		}
		if (path.equals("/do_simpleorder.asp")) {
			String items = items(r, p);
			if (items != null)
				return items;
			r.phoneOrders.add(p);
			return success("ok");
		}
		if (path.equals("/do_rating.asp")) {
			Rating rating = new Rating();
			rating.rate_food = (int) number(p.get("rate_food"));
			rating.rate_service = (int) number(p.get("rate_service"));
			rating.rate_interior = (int) number(p.get("rate_interior"));
			rating.comment = p.get("rate_text");
			rating.date = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
			r.ratings.add(rating);
			return success("ok");
		}
		// the calls of a table: do_order.asp sends tab_id, the others table_id
		Table t = null;
		String tableId = p.containsKey("tab_id") ? p.get("tab_id") : p.get("table_id");
		for (Table x : r.tables)
			if (String.valueOf(x.id).equals(tableId))
				t = x;
		if (t == null)
			return error(5);
		if (!t.password.equals(p.get("password")))
			return error(3);
		List<Map<String, String>> ordered = r.orders.get(t.id);
		if (ordered == null)
			r.orders.put(t.id, ordered = new ArrayList<Map<String, String>>());
		if (path.equals("/call_waiter.asp"))
			return success("ok");
		if (path.equals("/do_order.asp")) {
			String items = items(r, p);
			if (items != null)
				return items;
			int n = (int) number(p.get("food_count"));
			for (int i = 1; i <= n; i++) {
				Map<String, String> item = new HashMap<String, String>();
				for (String key : new String[] { "foodid", "foodcount", "foodorder", "foodnote", "foodlike", "foodsidedish" })
					item.put(key, p.get(key + "_" + i));
				ordered.add(item);
			}
			return success("ok");
		}
		if (path.equals("/order.asp")) {
			StringBuilder s = new StringBuilder("<order>\n");
			for (Map<String, String> item : ordered) {
				s.append("<item><food category=\"").append(categoryOf(r, item.get("foodid"))).append("\" id=\"")
						.append(item.get("foodid")).append("\" order=\"").append(item.get("foodorder")).append("\"/>");
				String side = item.get("foodsidedish");
				if (side != null && side.length() > 0)
					s.append("<side category=\"").append(categoryOf(r, side)).append("\" id=\"").append(side).append("\"/>");
				s.append("<count>").append("0.5".equals(item.get("foodcount")) ? "0,5" : item.get("foodcount")).append("</count></item>\n");
			}
			return s.append("</order>").toString();
		}
		return null;
	}

	/** Checks the foods of an order: every one must be on the menu. */
	private String items(Restaurant r, Map<String, String> p) {
		int n = (int) number(p.get("food_count"));
		if (n <= 0)
			return error(11);
		for (int i = 1; i <= n; i++)
			if (categoryOf(r, p.get("foodid_" + i)) == null)
				return error(12);
		return null;
	}

	private String restaurants(final double lat, final double lon) {
		List<Restaurant> list = new ArrayList<Restaurant>(data.restaurants);
		if (!Double.isNaN(lat) && !Double.isNaN(lon))
			list.sort(Comparator.comparingDouble(r -> (r.lat - lat) * (r.lat - lat) + (r.lon - lon) * (r.lon - lon)));
		StringBuilder s = new StringBuilder("<restaurants>\n");
		for (Restaurant r : list) {
			s.append("<restaurant id=\"").append(r.id).append("\" name=\"").append(esc(r.name)).append("\" main_lang=\"")
					.append(r.main_lang).append("\" main_curr=\"").append(r.main_curr).append("\" style=\"").append(esc(r.style))
					.append("\" round_prices=\"").append(r.round_prices).append("\" type=\"").append(r.type)
					.append("\" review=\"").append(r.review).append("\">\n");
			s.append(element("rate_average", String.valueOf(Math.round(averages(r)[3] * 100))));
			s.append(element("phone_reservation", r.phone_reservation)).append(element("phone2_order", r.phone2_order));
			s.append(element("city", r.city)).append(element("street", r.street)).append("<currencies>\n");
			for (Map.Entry<String, String> c : r.currencies.entrySet())
				s.append("<x code=\"").append(c.getKey()).append("\">").append(c.getValue()).append("</x>\n");
			s.append("</currencies>\n").append(element("half_price", "" + r.half_price)).append(element("logo", r.logo));
			s.append("</restaurant>\n");
		}
		return s.append("</restaurants>").toString();
	}

	private String menu(Restaurant r) {
		StringBuilder s = new StringBuilder("<menu message_type=\"" + r.message_type + "\" message_text=\"" + esc(r.message_text) + "\">\n");
		for (Category c : r.categories) {
			s.append("<category id=\"").append(c.id).append("\" img=\"").append(esc(c.img)).append("\" is_side=\"").append(c.is_side)
					.append("\" moddate=\"").append(c.moddate).append("\" implicit_order=\"").append(c.implicit_order)
					.append("\" order=\"").append(c.order).append(c.hidden == 1 ? "\" hidden=\"1" : "").append("\">\n");
			s.append(texts("names", c.names)).append("<foods>\n");
			for (Food f : c.foods) {
				s.append("<food id=\"").append(f.id).append("\" img=\"").append(esc(f.img)).append("\" moddate=\"").append(f.moddate)
						.append("\" add_side=\"").append(f.add_side).append("\" half_portion=\"").append(f.half_portion)
						.append("\" order=\"").append(f.order).append("\">\n");
				s.append(texts("names", f.names)).append(texts("descriptions", f.descriptions)).append(texts("notes", f.notes));
				s.append(element("price", f.price)).append(element("like", "" + f.like)).append("</food>\n");
			}
			s.append("</foods>\n</category>\n");
		}
		return s.append("</menu>").toString();
	}

	private String rating(Restaurant r) {
		StringBuilder s = new StringBuilder("<rating name=\"" + esc(r.name) + "\">\n");
		s.append(element("phone_reservation", r.phone_reservation)).append(element("phone_2", r.phone_2))
				.append(element("phone_3", r.phone_3)).append(element("phone_4", r.phone_4)).append(element("email", r.email))
				.append(element("email_2", r.email_2)).append(element("email_3", r.email_3)).append(element("www", r.www));
		double[] avg = averages(r);
		s.append(String.format("<ratings rate_food=\"%.1f\" rate_service=\"%.1f\" rate_interior=\"%.1f\" rate_average=\"%.1f\">\n",
				avg[0], avg[1], avg[2], avg[3]));
		for (Rating x : r.ratings)
			s.append("<x rate_food=\"").append(x.rate_food).append("\" rate_service=\"").append(x.rate_service)
					.append("\" rate_interior=\"").append(x.rate_interior).append("\" date=\"").append(x.date).append("\">")
					.append(esc(x.comment)).append("</x>\n");
		return s.append("</ratings>\n</rating>").toString();
	}

	/** Food, service, interior and the mean of the three, over the restaurant's ratings. */
	static double[] averages(Restaurant r) {
		double[] avg = new double[4];
		for (Rating x : r.ratings) {
			avg[0] += x.rate_food;
			avg[1] += x.rate_service;
			avg[2] += x.rate_interior;
		}
		int n = Math.max(1, r.ratings.size());
		for (int i = 0; i < 3; i++)
			avg[i] /= n;
		avg[3] = (avg[0] + avg[1] + avg[2]) / 3;
		return avg;
	}

	private static String categoryOf(Restaurant r, String foodId) {
		for (Category c : r.categories)
			for (Food f : c.foods)
				if (String.valueOf(f.id).equals(foodId))
					return "" + c.id;
		return null;
	}

	private Restaurant restaurant(String id) {
		for (Restaurant r : data.restaurants)
			if (String.valueOf(r.id).equals(id))
				return r;
		return null;
	}

	private static String texts(String name, Map<String, String> byLang) {
		StringBuilder s = new StringBuilder("<" + name + ">\n");
		for (Map.Entry<String, String> e : byLang.entrySet())
			s.append("<x lang=\"").append(e.getKey()).append("\">").append(esc(e.getValue())).append("</x>\n");
		return s.append("</").append(name).append(">\n").toString();
	}

	private static String element(String name, String value) {
		return value == null ? "" : "<" + name + ">" + esc(value) + "</" + name + ">\n";
	}

	private static String success(String value) {
		return "<result><success>" + value + "</success></result>";
	}

	private static String error(int code) {
		return "<result><error>" + code + "</error></result>";
	}

	private static String esc(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}

	private static double number(String s) {
		try {
			return Double.parseDouble(s);
		} catch (Exception e) {
			return Double.NaN;
		}
	}

	private static Map<String, String> form(String s) {
		Map<String, String> p = new HashMap<String, String>();
		if (s != null)
			for (String pair : s.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					p.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		return p;
	}

	private void serveFile(HttpExchange ex, String path) throws IOException {
		Path root = dataFile.getAbsoluteFile().getParentFile().toPath().normalize();
		Path file = root.resolve(path.substring(1)).normalize();
		if (file.startsWith(root) && Files.isRegularFile(file))
			send(ex, 200, Files.readAllBytes(file));
		else
			send(ex, 404, "not found".getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
		ex.sendResponseHeaders(status, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}
}
