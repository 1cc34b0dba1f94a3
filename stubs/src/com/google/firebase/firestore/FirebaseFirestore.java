// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, which no registry here
// serves): a real in-memory document store with the calls this app makes. Documents are maps of
// field values keyed by their path; objects go in and out through Gson, and snapshot listeners
// hear every write. Nothing leaves the process.
package com.google.firebase.firestore;

import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
  private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

  final Gson gson = new Gson();
  private final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
  private final Map<Runnable, String> listeners = new LinkedHashMap<>();

  public static FirebaseFirestore getInstance() {
    return INSTANCE;
  }

  public CollectionReference collection(String collectionPath) {
    return new CollectionReference(this, collectionPath);
  }

  synchronized Map<String, Object> read(String documentPath) {
    Map<String, Object> data = documents.get(documentPath);
    return data == null ? null : new LinkedHashMap<>(data);
  }

  synchronized List<DocumentSnapshot> readCollection(String collectionPath) {
    List<DocumentSnapshot> result = new ArrayList<>();
    for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
      String path = entry.getKey();
      if (path.startsWith(collectionPath + "/") && path.indexOf('/', collectionPath.length() + 1) < 0) {
        result.add(new DocumentSnapshot(this, path.substring(collectionPath.length() + 1), new LinkedHashMap<>(entry.getValue())));
      }
    }
    return result;
  }

  /** Stores the document, then tells the listeners of it and of its collection. */
  void write(String documentPath, Map<String, Object> data) {
    List<Runnable> toNotify = new ArrayList<>();
    synchronized (this) {
      documents.put(documentPath, new LinkedHashMap<>(data));
      listeners.forEach((listener, path) -> {
        if (documentPath.equals(path) || documentPath.startsWith(path + "/")) {
          toNotify.add(listener);
        }
      });
    }
    for (Runnable listener : toNotify) {
      listener.run();
    }
  }

  /** Calls listener now, and after every write at path or below it, until it is removed. */
  ListenerRegistration listen(String path, Runnable listener) {
    synchronized (this) {
      listeners.put(listener, path);
    }
    listener.run();
    return () -> {
      synchronized (this) {
        listeners.remove(listener);
      }
    };
  }

  @SuppressWarnings("unchecked")
  Map<String, Object> toMap(Object value) {
    if (value instanceof Map) {
      return new LinkedHashMap<>((Map<String, Object>) value);
    }
    return gson.fromJson(gson.toJsonTree(value), LinkedHashMap.class);
  }
}
