// Stand-in for Cloud Firestore's CollectionReference (see FirebaseFirestore).
package com.google.firebase.firestore;

public class CollectionReference {
  private final FirebaseFirestore firestore;
  private final String path;

  CollectionReference(FirebaseFirestore firestore, String path) {
    this.firestore = firestore;
    this.path = path;
  }

  public DocumentReference document(String documentPath) {
    return new DocumentReference(firestore, path + "/" + documentPath);
  }

  /** Called at once with the collection as it is, then after every write. */
  public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
    return firestore.listen(path, () -> listener.onEvent(new QuerySnapshot(firestore.readCollection(path)), null));
  }
}
