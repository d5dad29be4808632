-- The first rows the jobs need to run on this machine; every outside address points at a local stand-in.
-- One section per area; each section is kept by the work on that area.

-- [sign-in, users, enterprises, departments]

-- [dictionary, areas, menu, numbering, houses]

-- [attachments]

-- [forms, custom columns]

-- [bcrm cron jobs]

-- [LeAo callbacks]
