// Stand-in for Cloud Firestore's DocumentSnapshot (see FirebaseFirestore).
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
  private final FirebaseFirestore firestore;
  private final String id;
  private final Map<String, Object> data;

  DocumentSnapshot(FirebaseFirestore firestore, String id, Map<String, Object> data) {
    this.firestore = firestore;
    this.id = id;
    this.data = data;
  }

  public String getId() {
    return id;
  }

  public boolean exists() {
    return data != null;
  }

  public Map<String, Object> getData() {
    return data;
  }

  /** The document's fields in an object of the given class, or null when there is no document. */
  public <T> T toObject(Class<T> valueType) {
    return data == null ? null : firestore.gson.fromJson(firestore.gson.toJsonTree(data), valueType);
  }
}
