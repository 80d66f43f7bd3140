/*
 * Serves the stub server's forum, doctor and hospital reviews and reports, NPS prompts and patient
 * medical reports, all kept as JSON rows in the collections of the shared StubServer. register
 * makes one Community and binds each endpoint name to a handler. Each handler reads a Req, checks
 * the ids it names against stored rows, then edits or inserts rows in place and answers through
 * ok, or refuses by throwing StubServer.Refused. Replies are views built by s.view and then given
 * counts and flags worked out for the viewer. Posts and reports are listed newest first, and posts
 * and top-level comments come in pages of SIZE.
 */
package stubserver;

import static stubserver.StubServer.has;
import static stubserver.StubServer.list;
import static stubserver.StubServer.num;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/** The forum, reviews and reports about doctors and hospitals, NPS, and the patient's medical reports. */
final class Community {

    /**
     * Page length for forum posts and top-level comments; replies and reports are not paged.
     */
    private static final int SIZE = 10;
    private final StubServer s;
    /**
     * Builds the doctor details that are merged into comment views and the shareable-doctor list.
     */
    private final Catalog catalog;

    Community(StubServer s) {
        this.s = s;
        this.catalog = new Catalog(s);
    }

    /**
     * The lambdas capture c, so every endpoint shares one Community and its Catalog, except
     * get-doctors-shared-reports, which gets a fresh Catalog on each call through catalog(s).
     */
    static void register(StubServer s) {
        Community c = new Community(s);
        s.on(c::posts, "getposts");
        s.on(c::searchPosts, "getforumsearchrecords");
        s.on(c::ask, "addforumpost");
        // The post is looked up by postID before paging. The viewer is userID, which only sets the
        // like and authorship flags on each comment.
        s.on(r -> ok("data", c.comments(s.get("forumPosts", "postID", r.need("postID")), r.s("userID"), r.page())), "getcommentsorreplies");
        s.on(c::comment, "addforumcommentorreply");
        s.on(c::like, "likeorunlikecomment");
        s.on(r -> {
            JsonObject x = c.own("comments", "commentID", r.need("commentID"), r.need("userID"));
            // Removes the comment itself, matched by identity, and every row whose parent is its
            // commentID, so its direct replies go with it.
            s.all("comments").removeIf(y -> y == x || str(y, "parent").equals(str(x, "commentID")));
            return ok("Comment deleted");
        }, "deleteforumcomment");
        s.on(r -> {
            JsonObject p = c.own("forumPosts", "postID", r.need("postID"), r.need("userID"));
            s.all("forumPosts").remove(p);
            // Replies store the postID too, so this clears the post's answers and their replies
            // together.
            s.delete("comments", "postID", str(p, "postID"));
            return ok("Question deleted");
        }, "deleteforumpost");
        // reviews and reports
        s.on(r -> c.review(r, str(s.find("orders", "orderId", r.need("appointmentId")), "dID")), "save-appointment-showedup-review");
        // Runs the same code as save. Against an appointment that already has a review, review
        // accepts the call only when negativeFeedback is sent.
        s.on(r -> c.review(r, str(s.find("orders", "orderId", r.need("appointmentId")), "dID")), "update-appointment-showedup-review");
        s.on(r -> {
            // order refuses an unknown appointment. The order then gets appointmentStatusId "8",
            // the same value review sets, and the reason goes into noShows.
            JsonObject o = c.order(r.need("appointmentId"));
            o.addProperty("appointmentStatusId", "8");
            s.insert("noShows", "id", o("appointmentId", str(o, "orderId"), "reason", r.need("reason"), "comments", r.or("", "comments")));
            return ok("Thank you, we will contact you to reschedule");
        }, "save-appointment-not-showedup-review");
        // The doctor id is read from did, then dID. With no appointmentId, apptId or
        // onlineConsultationId in the request, each call stores a new review row.
        s.on(r -> c.review(r, r.need("did", "dID")), "ShareExperience");
        s.on(r -> {
            // Checks the hospital. Optional fields that are missing are stored as empty strings.
            JsonObject h = s.get("hospitals", "hospitalID", r.need("hospitalID"));
            s.insert("hospitalReviews", "id", o("hospitalID", str(h, "hospitalID"), "userId", r.or("", "userid"),
                    "feedbackValue", r.need("feedbackValue"), "info", r.or("", "info"), "useremail", r.or("", "useremail")));
            return ok("Thank you for your review");
        }, "addHospitalReview");
        s.on(r -> {
            // Called only to check that a doctor with this dlID exists; the returned row is
            // dropped and the raw did is stored.
            s.get("doctors", "dlID", r.need("did"));
            // comment and phone default to an empty string, the fields from timings to education
            // to "0".
            s.insert("doctorReports", "id", o("dID", r.s("did"), "comment", r.or("", "comment"), "phone", r.or("", "phone"),
                    "timings", r.or("0", "timings"), "fee", r.or("0", "fee"), "address", r.or("0", "address"),
                    "experience", r.or("0", "experience"), "education", r.or("0", "education")));
            return ok("Thank you, we will check the doctor's information");
        }, "ReportDoctor");
        s.on(r -> {
            s.get("hospitals", "hospitalID", r.need("hospitalID"));
            s.insert("hospitalReports", "id", o("hospitalID", r.s("hospitalID"), "comment", r.or("", "comment"), "phone", r.or("", "phone"),
                    "timings", r.or("0", "timings"), "fee", r.or("0", "fee"), "address", r.or("0", "address")));
            return ok("Thank you, we will check the hospital's information");
        }, "reportIncorrectHospitalInfo");
        s.on(c::npsStatus, "nps-status");
        s.on(c::npsSave, "nps-save");
        // medical reports
        s.on(r -> ok("data", list(c.reportsOf(r.need("loggedInUserId")), c::report)), "get-patient-emr-reports");
        s.on(c::saveReport, "create-or-update-patient-report");
        // reportFor refuses a report of another user unless specialLink is "1".
        s.on(r -> ok("data", c.report(c.reportFor(r))), "get-patient-report-details");
        s.on(c::share, "share-emr-patient-report");
        // The doctors the report was shared with, in the order they were added.
        s.on(r -> ok("data", list(c.sharedWith(c.reportFor(r)), catalog(s)::doctor)), "get-doctors-shared-reports");
        s.on(c::shareable, "get-doctors-patient-can-share-reports");
    }

    /**
     * Makes a new Catalog on each call, separate from the instance field.
     */
    private static Catalog catalog(StubServer s) {
        return new Catalog(s);
    }

    /**
     * Like s.find, but refuses an unknown order id with a message that names the id.
     */
    private JsonObject order(String id) {
        JsonObject o = s.find("orders", "orderId", id);
        if (o == null) {
            throw new StubServer.Refused("No record found for appointment " + id);
        }
        return o;
    }

    /** The row if it belongs to the user; otherwise the server's refusal. */
    private JsonObject own(String c, String key, String id, String userId) {
        JsonObject x = s.get(c, key, id);
        // A match on either authorID or postAuthorID is enough, so the same check serves both
        // comment rows and post rows.
        if (!str(x, "authorID").equals(userId) && !str(x, "postAuthorID").equals(userId)) {
            throw new StubServer.Refused("You can only delete what you wrote");
        }
        return x;
    }

    // ---- forum ----

    private JsonObject post(JsonObject p, String viewer) {
        JsonObject v = s.view("forumPost", p);
        // Counts only top-level comments (parent "0") of this post, so replies do not add to
        // answers.
        v.addProperty("answers", String.valueOf(s.where("comments", x -> str(x, "postID").equals(str(p, "postID")) && str(x, "parent").equals("0")).size()));
        // A null viewer never equals the author, which gives "0".
        v.addProperty("isPostPublishedByUser", str(p, "postAuthorID").equals(viewer) ? "1" : "0");
        return v;
    }

    private List<JsonObject> newestFirst(List<JsonObject> rows) {
        // Reverses a copy, so the stored collection keeps its order. For rows kept in insertion
        // order, this puts the newest first.
        List<JsonObject> l = new ArrayList<>(rows);
        java.util.Collections.reverse(l);
        return l;
    }

    private JsonObject posts(StubServer.Req r) {
        // The viewer falls back to userID. A request with only userID therefore both filters by
        // that author and sees that author's unapproved posts.
        String viewer = r.s("loggedInUserId", "userID");
        String author = r.s("userID");
        String spId = r.s("spID");
        String dId = r.s("dID");
        // Shows approved posts, plus the viewer's own posts whether approved or not.
        List<JsonObject> rows = s.where("forumPosts", p -> str(p, "approved").equals("1") || str(p, "postAuthorID").equals(viewer));
        if (author != null) {
            rows = rows.stream().filter(p -> str(p, "postAuthorID").equals(author)).collect(Collectors.toList());
        }
        // An spID that names no speciality is ignored rather than giving an empty list. The same
        // holds for dID below.
        if (spId != null && s.find("specialities", "spID", spId) != null) {
            rows = rows.stream().filter(p -> str(p, "spID").equals(spId)).collect(Collectors.toList());
        }
        if (dId != null && s.find("doctors", "dlID", dId) != null) {
            // Keeps posts that have at least one comment or reply whose dID is this doctor.
            rows = rows.stream().filter(p -> s.find("comments", x -> str(x, "postID").equals(str(p, "postID")) && str(x, "dID").equals(dId)) != null)
                    .collect(Collectors.toList());
        }
        // The list is reversed before paging, so the first page holds the most recent posts.
        return ok("data", list(page(newestFirst(rows), r.page(), SIZE), p -> post(p, viewer)));
    }

    private JsonObject searchPosts(StubServer.Req r) {
        // Unlike posts, the viewer here is only loggedInUserId, with no fallback to userID.
        String viewer = r.s("loggedInUserId");
        String q = r.or("", "keyword");
        // Uses the same visibility rule as posts. A post matches when has finds the keyword in its
        // title or description, or when the keyword equals its postID exactly.
        List<JsonObject> rows = s.where("forumPosts", p -> (str(p, "approved").equals("1") || str(p, "postAuthorID").equals(viewer))
                && (has(str(p, "postTitle"), q) || has(str(p, "postDescription"), q) || str(p, "postID").equals(q)));
        return ok("data", list(page(newestFirst(rows), r.page(), SIZE), p -> post(p, viewer)));
    }

    private JsonObject ask(StubServer.Req r) {
        JsonObject u = s.get("users", "id", r.need("userID"));
        String title = r.need("title");
        String text = r.need("description");
        // Each upload is stored through keep. The stored names serve as both images and
        // thumbnails, and the first name also serves as the attachment.
        List<String> images = r.uploads.stream().map(s::keep).collect(Collectors.toList());
        // The speciality is the first one whose name has finds in the title and description joined
        // with a space.
        JsonObject sp = s.find("specialities", x -> has(title + " " + text, str(x, "speciality")));
        // An ISO local date-time cut to whole seconds. FormattedTime holds the day, the English
        // short month name and the year.
        String now = LocalDateTime.now().withNano(0).toString();
        JsonObject p = s.insert("forumPosts", "postID", o("postTitle", title, "postDescription", text, "postAuthorID", str(u, "id"),
                "askingFor", r.or("", "askingFor"), "city", r.or("", "location"), "spID", str(sp, "spID"), "approved", "1", "canComment", "1",
                "createdDate", now, "updatedDate", now, "FormattedTime", LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)),
                "images", images, "imagesThumbnails", images, "attachment", images.isEmpty() ? "" : images.get(0),
                "attachment_thumbnail", images.isEmpty() ? "" : images.get(0)));
        // Set on the row that insert returned, because the URL needs the generated postID.
        p.addProperty("postURL", "https://www.clinic.example/forum/" + str(p, "postID"));
        JsonObject answer = ok("Your question has been posted");
        // The answer carries the new postID beside the message.
        answer.addProperty("postID", str(p, "postID"));
        return answer;
    }

    private JsonObject reply(JsonObject x, String viewer) {
        JsonObject v = s.view("reply", x);
        // likes is worked out twice from the same likedBy array, once for the count and once for
        // the viewer's flag.
        v.addProperty("likes", String.valueOf(likes(x).size()));
        v.addProperty("isLikedByUser", likes(x).contains(viewer) ? "1" : "0");
        v.addProperty("isCommentPostedByUser", str(x, "authorID").equals(viewer) ? "1" : "0");
        return v;
    }

    private List<String> likes(JsonObject x) {
        List<String> l = new ArrayList<>();
        if (x.has("likedBy")) {
            // A row without likedBy gives an empty list, so its like count is "0".
            x.getAsJsonArray("likedBy").forEach(e -> l.add(e.getAsString()));
        }
        return l;
    }

    private JsonObject commentView(JsonObject x, String viewer) {
        JsonObject v = s.view("comment", x);
        // Replies are every comment whose parent is this comment's id. They are not paged and are
        // shown through reply.
        List<JsonObject> replies = s.where("comments", y -> str(y, "parent").equals(str(x, "commentID")));
        v.add("replies", list(replies, y -> reply(y, viewer)));
        v.addProperty("totalReplies", String.valueOf(replies.size()));
        v.addProperty("likes", String.valueOf(likes(x).size()));
        v.addProperty("isLikedByUser", likes(x).contains(viewer) ? "1" : "0");
        v.addProperty("isCommentPostedByUser", str(x, "authorID").equals(viewer) ? "1" : "0");
        JsonObject d = s.find("doctors", "dlID", str(x, "dID"));
        // When the comment's dID names a doctor, fields from the doctor row and from
        // catalog.doctor are merged onto the view, with isDoctor "1".
        if (d != null) {
            JsonObject info = catalog.doctor(d);
            Orders.merge(v, "isDoctor", "1", "authorName", str(d, "docName"), "doctorDegree", str(d, "docDegree"),
                    "doctorSpeciality", str(info, "speciality"), "doctorHospitalCity", str(info, "hospitalCity"), "gender", str(d, "gender"),
                    "fix_fee", str(info, "docFee"), "video_consultation", str(info, "video_consultation"), "iconURL", str(d, "docPic"),
                    "hasExtendedProfile", str(d, "is_ext_profile"));
        }
        return v;
    }

    private JsonArray comments(JsonObject p, String viewer, int page) {
        // Only top-level comments are paged. Replies travel inside each one through commentView,
        // so a page of SIZE comments can carry any number of replies.
        List<JsonObject> top = s.where("comments", x -> str(x, "postID").equals(str(p, "postID")) && str(x, "parent").equals("0"));
        return list(page(top, page, SIZE), x -> commentView(x, viewer));
    }

    private JsonObject comment(StubServer.Req r) {
        JsonObject u = s.get("users", "id", r.need("userID"));
        JsonObject p = s.get("forumPosts", "postID", r.need("postID"));
        // canComment must be exactly "1"; ask always sets it that way.
        if (!str(p, "canComment").equals("1")) {
            throw new StubServer.Refused("Comments are closed on this question");
        }
        String parent = r.or("0", "parent");
        // parent "0" marks an answer to the post. Any other value must be an existing commentID,
        // checked by get, whose result is dropped.
        if (!parent.equals("0")) {
            s.get("comments", "commentID", parent);
        }
        String content = r.s("content");
        // Text or at least one upload is enough. Only the first upload is kept, as the attachment.
        if (content == null && r.uploads.isEmpty()) {
            throw new StubServer.Refused("content is required");
        }
        String now = LocalDateTime.now().withNano(0).toString();
        String file = r.uploads.isEmpty() ? "" : s.keep(r.uploads.get(0));
        JsonObject x = s.insert("comments", "commentID", o("postID", str(p, "postID"), "parent", parent, "authorID", str(u, "id"),
                "authorName", str(u, "name"), "content", content == null ? "" : content, "attachment", file, "attachment_thumbnail", file,
                "createdDate", now, "updatedDate", now, "isDoctor", "0", "likedBy", new JsonArray()));
        // The post's author is notified only when someone else answers. The notification's
        // generated id goes under accountId.
        if (!str(p, "postAuthorID").equals(str(u, "id"))) {
            s.insert("notifications", "accountId", o("userId", str(p, "postAuthorID"), "name", "New answer", "notes", str(u, "name") + " answered your question",
                    "status", "2", "seen", "0", "postID", str(p, "postID")));
        }
        // The new row goes back as a one-element list: a reply view for a reply, or a comment view
        // with empty replies for an answer.
        if (!parent.equals("0")) {
            return ok("data", List.of(reply(x, str(u, "id"))));
        }
        return ok("data", List.of(commentView(x, str(u, "id"))));
    }

    private JsonObject like(StubServer.Req r) {
        String user = s.get("users", "id", r.need("userID")).get("id").getAsString();
        JsonObject x = s.get("comments", "commentID", r.need("commentID"));
        // Rebuilds likedBy without the user, then appends the user when liking, so repeated likes
        // never add duplicates. Example: with likedBy [5,7] and user 5, like "1" gives [7,5] and
        // like "0" gives [7].
        JsonArray by = x.has("likedBy") ? x.getAsJsonArray("likedBy") : new JsonArray();
        JsonArray next = new JsonArray();
        by.forEach(e -> {
            if (!e.getAsString().equals(user)) {
                next.add(e);
            }
        });
        // Any value other than "0", absence included, counts as a like.
        boolean like = !"0".equals(r.s("like"));
        if (like) {
            next.add(user);
        }
        x.add("likedBy", next);
        return ok(like ? "Liked" : "Unliked");
    }

    // ---- reviews and NPS ----

    private JsonObject review(StubServer.Req r, String doctorId) {
        JsonObject d = s.get("doctors", "dlID", doctorId);
        String apptId = r.s("appointmentId", "apptId", "onlineConsultationId");
        JsonObject o = apptId == null ? null : order(apptId);
        if (o != null && s.find("reviews", "appointmentId", str(o, "orderId")) != null && r.s("negativeFeedback") == null) {
            throw new StubServer.Refused("You have already reviewed this appointment");
        }
        // A userId or userid in the request wins over the order's userId. An unknown user gives
        // the reviewer name "Patient".
        String userId = r.or(str(o, "userId"), "userId", "userid");
        JsonObject u = s.find("users", "id", userId);
        JsonObject h = s.find("hospitals", "hospitalID", str(o, "hospitalID"));
        JsonObject row = o == null ? null : s.find("reviews", "appointmentId", str(o, "orderId"));
        if (row == null) {
            row = s.insert("reviews", "id", o("dID", str(d, "dlID"), "appointmentId", o == null ? "" : str(o, "orderId"),
                    "reviewerName", u == null ? "Patient" : str(u, "name"), "date", LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)),
                    "hospitalName", o != null && str(o, "programId").equals("4") ? "Video consultation" : str(h, "hospitalName"),
                    "hospitalType", o != null && str(o, "programId").equals("4") ? "2" : "1"));
            d.addProperty("totalReviews", String.valueOf(num(d, "totalReviews") + 1));
        }
        // Each entry lists the stored field first, then the request names to try in order; the
        // first name present wins. Example: the first entry stores description if sent, otherwise
        // experience, otherwise docfeedback. overallExperience prefers docfeedback over
        // experience, the reverse of experience.
        for (String[] k : new String[][]{{"experience", "description", "experience", "docfeedback"}, {"overallExperience", "overallExperience", "docfeedback", "experience"},
                {"waitingTime", "waitingTime"}, {"appointmentDuration", "consultationTime"}, {"diagnosisSatisfied", "diagnosisSatisfied"},
                {"staffScore", "staffBehaviour", "doctorBehavior"}, {"hospitalEnvironment", "hospitalEnvironment"}, {"easyToUse", "easyToUse"},
                {"negativeFeedback", "negativeFeedback"}}) {
            String v = r.s(java.util.Arrays.copyOfRange(k, 1, k.length));
            if (v != null) {
                row.addProperty(k[0], v);
            }
        }
        if (o != null) {
            // A reviewed appointment gets status "8", the same as a no-show report.
            o.addProperty("appointmentStatusId", "8");
        }
        return ok("Thank you for your review");
    }

    private JsonObject npsStatus(StubServer.Req r) {
        String object = r.need("object_id");
        String program = r.or("", "program_id");
        String type = r.or("", "type");
        JsonObject o = s.find("orders", "orderId", object);
        // An answer counts only when object_id, program_id and type match, type ignoring case, and
        // maybe_later is not "1". A "maybe later" answer therefore lets the prompt show again.
        boolean answered = s.find("nps", x -> str(x, "object_id").equals(object) && str(x, "program_id").equals(program)
                && str(x, "type").equalsIgnoreCase(type) && !str(x, "maybe_later").equals("1")) != null;
        // Due means paymentStatusId "1" for the type Payment, in any case; for any other type it
        // means Orders.past. An unknown order is never due.
        boolean due = o != null && (type.equalsIgnoreCase("Payment") ? str(o, "paymentStatusId").equals("1") : Orders.past(o));
        return ok("data", o("show", due && !answered));
    }

    private JsonObject npsSave(StubServer.Req r) {
        int rating = num(r.json, "rating");
        // The 0 to 10 range is checked only when maybe_later is not "1". Example: rating 11 alone
        // gets success false, and with maybe_later "1" it is stored. This failure is an answer,
        // not a Refused.
        if (!"1".equals(r.s("maybe_later")) && (rating < 0 || rating > 10)) {
            return o("success", false, "message", "The rating must be from 0 to 10");
        }
        JsonObject row = new JsonObject();
        // The whole JSON body becomes the nps row, so the fields npsStatus matches on (object_id,
        // program_id, type, maybe_later) come straight from this request.
        r.json.entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
        s.insert("nps", "id", row);
        return o("success", true, "message", "Thank you for your feedback", "return_status", StubServer.SUCCESS);
    }

    // ---- medical reports ----

    private List<JsonObject> reportsOf(String userId) {
        return newestFirst(s.where("reports", "user_id", userId));
    }

    private JsonObject reportFor(StubServer.Req r) {
        // Takes report_id or reportId. Without loggedInUserId the owner is not checked. With it, a
        // non-owner is refused unless specialLink is "1", and the refusal reads like a missing
        // report.
        JsonObject rep = s.get("reports", "id", r.need("report_id", "reportId"));
        String user = r.s("loggedInUserId");
        if (user != null && !str(rep, "user_id").equals(user) && !"1".equals(r.s("specialLink"))) {
            throw new StubServer.Refused("No record found for report " + str(rep, "id"));
        }
        return rep;
    }

    private JsonObject report(JsonObject rep) {
        JsonObject v = s.view("report", rep);
        JsonArray images = rep.has("images") ? rep.getAsJsonArray("images") : new JsonArray();
        // Deep-copied, so the view does not share its images array with the stored row.
        v.add("report_images", images.deepCopy());
        v.addProperty("report_images_count", String.valueOf(images.size()));
        v.addProperty("shared_count", String.valueOf(sharedWith(rep).size()));
        v.addProperty("shared_with", sharedWith(rep).stream().map(d -> str(d, "docName")).collect(Collectors.joining(", ")));
        // When Catalog.date gives null, formatted_date falls back to the raw checkup_date.
        LocalDate d = Catalog.date(str(rep, "checkup_date"));
        v.addProperty("formatted_date", d == null ? str(rep, "checkup_date") : d.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)));
        v.addProperty("formatted_time", str(rep, "checkup_time"));
        return v;
    }

    /** Creates a report, or with update "1" changes one: keeps the listed image ids (unless isDeleteImages names them) and adds the new files. */
    private JsonObject saveReport(StubServer.Req r) {
        String user = s.get("users", "id", r.need("loggedInUserId")).get("id").getAsString();
        // An update is either update "1" or a report_id other than "0" that names an existing
        // report. A known report_id therefore updates even without the flag.
        boolean update = "1".equals(r.s("update")) || (r.s("report_id") != null && !"0".equals(r.s("report_id")) && s.find("reports", "id", r.s("report_id")) != null);
        JsonObject rep;
        if (update) {
            rep = s.get("reports", "id", r.need("report_id"));
            if (!str(rep, "user_id").equals(user)) {
                throw new StubServer.Refused("No record found for report " + str(rep, "id"));
            }
        } else {
            // A new report needs at least one upload or some notes.
            if (r.uploads.isEmpty() && r.s("notes") == null) {
                throw new StubServer.Refused("Please attach at least one file or write notes");
            }
            rep = s.insert("reports", "id", o("user_id", user, "images", new JsonArray()));
        }
        // Only fields present in the request are written, so an update keeps any field that was
        // not sent.
        for (String k : new String[]{"title", "checkup_date", "checkup_time", "doctor_name", "patient_name", "notes"}) {
            if (r.s(k) != null) {
                rep.addProperty(k, r.s(k));
            }
        }
        // Runs after the fields are copied, so the title may come from this request or from the
        // stored row. If it is still empty, the row is taken out of reports and the request
        // refused.
        if (str(rep, "title").isEmpty()) {
            s.all("reports").remove(rep);
            throw new StubServer.Refused("title is required");
        }
        JsonArray images = rep.getAsJsonArray("images");
        String ids = r.s("imageIds");
        // imageIds is split on runs of non-digits: "12, 15" gives 12 and 15. Keep mode keeps only
        // the named images, and isDeleteImages "1" drops them. Example: with images 12, 15 and 20,
        // keep mode leaves 12 and 15, and delete mode leaves 20.
        if (update && ids != null) {
            List<String> named = List.of(ids.split("[^0-9]+"));
            boolean delete = "1".equals(r.s("isDeleteImages"));
            JsonArray kept = new JsonArray();
            images.forEach(i -> {
                if (named.contains(str(i.getAsJsonObject(), "id")) != delete) {
                    kept.add(i);
                }
            });
            images = kept;
        }
        // New uploads are appended after the filter, each with its own nextId, so the same request
        // never removes them.
        for (StubServer.Upload u : r.uploads) {
            images.add(o("id", s.nextId(), "report_id", str(rep, "id"), "report_image", s.keep(u)));
        }
        // Stored again because images may now be the new kept array.
        rep.add("images", images);
        if (r.s("apptID") != null) {
            rep.addProperty("apptID", r.s("apptID"));
        }
        return ok(update ? "Report updated" : "Report saved");
    }

    List<JsonObject> sharedWith(JsonObject rep) {
        List<JsonObject> l = new ArrayList<>();
        if (rep.has("sharedWith")) {
            // Ids whose doctor row is no longer found are skipped in the result but stay in
            // sharedWith.
            rep.getAsJsonArray("sharedWith").forEach(e -> {
                JsonObject d = s.find("doctors", "dlID", e.getAsString());
                if (d != null) {
                    l.add(d);
                }
            });
        }
        return l;
    }

    private JsonObject share(StubServer.Req r) {
        JsonObject rep = reportFor(r);
        JsonArray to = rep.has("sharedWith") ? rep.getAsJsonArray("sharedWith") : new JsonArray();
        int added = 0;
        // doctorIds is split like imageIds. An id is added, as a JSON string, only when it names a
        // doctor and is not already in the list.
        for (String id : r.need("doctorIds").split("[^0-9]+")) {
            if (!id.isEmpty() && s.find("doctors", "dlID", id) != null && !to.contains(new com.google.gson.JsonPrimitive(id))) {
                to.add(id);
                added++;
            }
        }
        // Refused only when nothing was added and the report had no doctors before. Example:
        // existing [3] with doctorIds "3" succeeds, and "3,9" with 9 a doctor gives [3,9].
        if (added == 0 && to.size() == 0) {
            throw new StubServer.Refused("Please select a doctor");
        }
        rep.add("sharedWith", to);
        return ok("The report has been shared");
    }

    /** Doctors the patient has booked or keeps as their doctors. */
    private JsonObject shareable(StubServer.Req r) {
        String user = r.need("loggedInUserId");
        List<String> ids = new ArrayList<>();
        // Order doctors come first, then myDoctors. distinct keeps the first appearance of each
        // id, and ids with no doctor row are dropped.
        s.where("orders", "userId", user).forEach(o -> ids.add(str(o, "dID")));
        s.where("myDoctors", "userId", user).forEach(m -> ids.add(str(m, "doctor_id")));
        return ok("data", list(ids.stream().distinct().map(id -> s.find("doctors", "dlID", id)).filter(d -> d != null).collect(Collectors.toList()), catalog::doctor));
    }
}
