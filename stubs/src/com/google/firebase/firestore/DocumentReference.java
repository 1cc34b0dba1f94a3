// Stand-in for Cloud Firestore's DocumentReference (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;

public class DocumentReference {
  private final FirebaseFirestore firestore;
  private final String path;

  DocumentReference(FirebaseFirestore firestore, String path) {
    this.firestore = firestore;
    this.path = path;
  }

  private String id() {
    return path.substring(path.lastIndexOf('/') + 1);
  }

  /** Replaces the whole document with the fields of data (a map or an object). */
  public Task<Void> set(Object data) {
    firestore.write(path, firestore.toMap(data));
    return Tasks.forResult(null);
  }

  /** Sets the given fields, in field-value pairs, on a document that must exist. */
  public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
    Map<String, Object> data = firestore.read(path);
    if (data == null) {
      return Tasks.forException(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path));
    }
    data.put(field, value);
    for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
      data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
    }
    firestore.write(path, data);
    return Tasks.forResult(null);
  }

  public Task<DocumentSnapshot> get() {
    return Tasks.forResult(new DocumentSnapshot(firestore, id(), firestore.read(path)));
  }

  /** Called at once with the document as it is, then after every write. */
  public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
    return firestore.listen(path, () -> listener.onEvent(new DocumentSnapshot(firestore, id(), firestore.read(path)), null));
  }
}
