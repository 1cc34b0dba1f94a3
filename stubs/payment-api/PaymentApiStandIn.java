// Stand-in for the M-Pesa payment API that CleanMind calls (POST c2b and b2c, JSON in and out). It
// is a billing service and is not rebuilt: every request is answered unpaid, with an HTTP error
// status and the API's response code and description, so the app takes no plan from it.
// Run: java stubs/payment-api/PaymentApiStandIn.java [port]   (listens on 127.0.0.1, port 8089 by default)
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PaymentApiStandIn {
  private static final Pattern REFERENCE = Pattern.compile("\"reference\"\\s*:\\s*\"([^\"]*)\"");

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/c2b", PaymentApiStandIn::refuse);
    server.createContext("/b2c", PaymentApiStandIn::refuse);
    server.start();
    System.out.println("Payment API stand-in on http://127.0.0.1:" + port + "/ (every payment is refused)");
  }

  private static void refuse(HttpExchange exchange) throws IOException {
    String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    Matcher reference = REFERENCE.matcher(request);
    int status = "POST".equals(exchange.getRequestMethod()) ? 402 : 405;
    String body = "{\"ConversationID\":\"" + UUID.randomUUID() + "\",\"TransactionID\":\"\","
        + "\"ResponseCode\":\"INS-2006\",\"ResponseDesc\":\"Payment not made: this stand-in takes no payments\","
        + "\"ThirdPartyReference\":\"" + (reference.find() ? reference.group(1) : "") + "\"}";
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
